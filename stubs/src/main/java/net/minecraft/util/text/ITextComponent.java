// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.util.text;

public interface ITextComponent {
    /** getUnformattedText: the text as the player reads it. */
    String func_150260_c();
}

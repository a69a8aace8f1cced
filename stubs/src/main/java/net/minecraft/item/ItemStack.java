// Stand-in for Minecraft 1.12.2 with Forge, written from the mods' calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** An item with a count, a damage and a tag. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    /** Reads a stack written by writeToNBT. */
    public ItemStack(NBTTagCompound nbt) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_74764_b("tag")) tag = nbt.func_74775_l("tag").func_74737_b();
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || count <= 0;
    }

    public Item func_77973_b() {
        // An empty stack gives null here, where Minecraft gives the air item.
        return func_190926_b() ? null : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int size) {
        count = size;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** splitStack: takes up to amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_77964_b(int meta) {
        damage = Math.max(0, meta);
    }

    public int func_77958_k() {
        return item.func_77612_l();
    }

    /** damageItem: wears the stack; past its max damage it breaks and is used up. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // The entity is ignored: creative players, Unbreaking and the Unbreakable tag do not spare
        // the stack as they do in Minecraft.
        if (func_190926_b() || func_77958_k() <= 0) return;
        func_77964_b(damage + amount);
        if (damage > func_77958_k()) {
            func_190918_g(1);
            damage = 0;
        }
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound nbt) {
        tag = nbt;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    /** writeToNBT: id, count, damage and a copy of the tag. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        // Count and damage go in as ints; Minecraft writes a byte and a short.
        nbt.func_74768_a("Count", count);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
        return nbt;
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + (item == null ? "air" : item.getRegistryName()) + "@" + damage;
    }
}

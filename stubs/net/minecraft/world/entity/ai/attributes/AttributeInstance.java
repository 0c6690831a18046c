// Stand-in for the game's max health attribute: a base of 20, no modifiers.
package net.minecraft.world.entity.ai.attributes;

public final class AttributeInstance {
    private double baseValue = 20.0D;

    public double getBaseValue() {
        return this.baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}

// Stand-in for the game's player: name, health and max health.
package net.minecraft.server.level;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class ServerPlayer {
    public final String name;
    private final AttributeInstance maxHealth = new AttributeInstance();
    private float health = 20.0F;

    public ServerPlayer(String name) {
        this.name = name;
    }

    /**
     * Any attribute gives max health here.
     */
    public AttributeInstance getAttribute(Attributes attribute) {
        return this.maxHealth;
    }

    public float getHealth() {
        return this.health;
    }

    /**
     * No clamp to max health, unlike the game.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return (float) this.maxHealth.getBaseValue();
    }
}

// Stand-in for the game's button: a label and its press; no layout.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class Button {
    private Component message;
    private Consumer<Button> onPress;

    public static Button builder(Component message, Consumer<Button> onPress) {
        Button button = new Button();
        button.message = message;
        button.onPress = onPress;
        return button;
    }

    /**
     * Ignores position and size, which the game's button builder uses to place the button.
     */
    public Button pos(int x, int y) {
        return this;
    }

    public Button size(int width, int height) {
        return this;
    }

    public Button build() {
        return this;
    }

    public Component getMessage() {
        return this.message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void onPress() {
        this.onPress.accept(this);
    }
}

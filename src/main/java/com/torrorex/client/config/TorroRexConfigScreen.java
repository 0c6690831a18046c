/*
 * Lets a player pick a health mode on a settings screen. The mode button cycles a local copy,
 * Cancel discards it, and Done writes it to the shared configuration, saves it, and reapplies it
 * on the integrated server when one is running.
 */
package com.torrorex.client.config;

import com.torrorex.TorroRex;
import com.torrorex.config.HealthMode;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public final class TorroRexConfigScreen extends Screen {
    private static final int BUTTON_WIDTH = 240;
    private static final int BUTTON_HEIGHT = 20;

    private final Screen parent;
    /**
     * Holds the pending choice, copied from the config at construction; only saveAndClose copies
     * it back.
     */
    private HealthMode healthMode;

    public TorroRexConfigScreen(Screen parent) {
        super(Component.literal("Only One Heart Settings"));
        this.parent = parent;
        this.healthMode = TorroRex.CONFIG.healthMode;
    }

    @Override
    protected void init() {
        // Centres the mode button; for example, a 400-wide screen gives x = (400 - 240) / 2 = 80.
        int x = (this.width - BUTTON_WIDTH) / 2;
        this.addRenderableWidget(Button.builder(modeText(this.healthMode), button -> {
            this.healthMode = this.healthMode.next();
            button.setMessage(modeText(this.healthMode));
        }).pos(x, 72).size(BUTTON_WIDTH, BUTTON_HEIGHT).build());

        // Cancel and Done are each 150 wide with an 8-pixel gap around the centre, spanning
        // width/2 - 154 to width/2 - 4 and width/2 + 4 to width/2 + 154.
        int bottomY = this.height - 28;
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> this.onClose())
                .pos(this.width / 2 - 154, bottomY)
                .size(150, BUTTON_HEIGHT)
                .build());
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> this.saveAndClose())
                .pos(this.width / 2 + 4, bottomY)
                .size(150, BUTTON_HEIGHT)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(this.font, this.title, this.width / 2, 14, 0xFFFFFFFF);
        graphics.centeredText(this.font, Component.literal("Limits base health. Absorption and temporary bonus hearts still work."), this.width / 2, 34, 0xFFAAAAAA);
        graphics.centeredText(this.font, Component.literal("Multiplayer servers use their own configuration."), this.width / 2, 48, 0xFFAAAAAA);
    }

    @Override
    public void onClose() {
        this.minecraft.gui.setScreen(this.parent);
    }

    private void saveAndClose() {
        TorroRex.CONFIG.healthMode = this.healthMode;
        TorroRex.CONFIG.save();

        // This is null unless a singleplayer world is open, so on a multiplayer client only the
        // local config changes.
        MinecraftServer server = this.minecraft.getSingleplayerServer();
        if (server != null) {
            // server.execute runs the update on the server thread, which owns the player entities,
            // instead of changing their attributes from the client thread.
            server.execute(() -> TorroRex.applyToAll(server));
        }

        this.minecraft.gui.setScreen(this.parent);
    }

    private static Component modeText(HealthMode mode) {
        return Component.literal("Health mode: " + mode.displayName());
    }
}

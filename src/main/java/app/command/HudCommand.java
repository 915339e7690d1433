package app.command;

/**
 * A command for the helmet HUD. While another command is being sent, the send queue holds it under
 * its key.
 */
public interface HudCommand {

    Object getKey();
}

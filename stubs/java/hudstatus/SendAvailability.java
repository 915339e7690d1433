// Stand-in for the helmet HUD device's state protocol (a device, not rebuilt): whether the HUD accepts commands (1) or not.
package hudstatus;

public final class SendAvailability {
    public final int value;

    public SendAvailability(int value) {
        this.value = value;
    }
}

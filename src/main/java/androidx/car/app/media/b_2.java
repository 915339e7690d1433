/*
 * Relays the car audio onStopRecording callback to the static d_2.b, passing the d_2 given to the
 * constructor.
 */
package androidx.car.app.media;

public final class b_2 implements CarAudioCallback {
    public final d_2 c;

    public b_2(d_2 c) {
        this.c = c;
    }

    @Override
    public final void onStopRecording() {
        d_2.b(c);
    }
}

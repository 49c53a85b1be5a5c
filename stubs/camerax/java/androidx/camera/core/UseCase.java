// Stand-in for CameraX 1.0 (not served at this version by any registry): what a camera is bound with.
package androidx.camera.core;

public abstract class UseCase {
    // The lens this use case is bound to, null while unbound.
    protected CameraSelector selector;

    // Called by ProcessCameraProvider: the lens on bind, null on unbind.
    public void bind(CameraSelector selector) {
        this.selector = selector;
    }
}

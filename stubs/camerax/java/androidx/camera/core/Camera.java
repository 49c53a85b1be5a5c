// Stand-in for CameraX 1.0 (not served at this version by any registry): a bound camera.
package androidx.camera.core;

public interface Camera {
}

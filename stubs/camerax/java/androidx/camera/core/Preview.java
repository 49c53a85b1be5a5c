// Stand-in for CameraX 1.0 (not served at this version by any registry): hands the bound lens to the preview view.
package androidx.camera.core;

public class Preview extends UseCase {
    private SurfaceProvider provider;

    public interface SurfaceProvider {
        // selector is null when no camera is bound
        void onSurfaceRequested(CameraSelector selector);
    }

    @Override
    public void bind(CameraSelector selector) {
        super.bind(selector);
        setSurfaceProvider(provider);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.provider = provider;
        if (provider != null) {
            provider.onSurfaceRequested(selector);
        }
    }

    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

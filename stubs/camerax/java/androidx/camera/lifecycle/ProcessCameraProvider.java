// Stand-in for CameraX 1.0 (not served at this version by any registry): binds use cases to the chosen lens.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lifecycle owner is ignored, so use cases stay bound until unbindAll, unlike CameraX, where
 * the owner's lifecycle starts, stops and ends them.
 */
public class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.bind(selector);
        }
        bound.addAll(Arrays.asList(useCases));
        return new Camera() {
        };
    }

    // Unbinding a VideoCapture ends its recording.
    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.bind(null);
        }
        bound.clear();
    }

    public void shutdown() {
        unbindAll();
        instance = null;
    }
}

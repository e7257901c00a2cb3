/*
 * Suspend lambda that moves a map camera to a stored coordinate pair. create copies the held pair
 * and CameraController into a fresh instance. invoke runs that instance's body at once and always
 * returns the unit value, and invokeSuspend makes the move without suspending.
 */
package map.spec;

import Hh.y_2;

import Nh.i_2;

import camera.CameraController;

import com.google.android.gms.maps.model.LatLng;

import fi.B_2;

import kotlin.jvm.functions.Function2;

public final class MapCameraLambda extends i_2 implements Function2 {
    public final CameraController callback;
    public final Hh.i_2 coordinates;

    public MapCameraLambda(Hh.i_2 pair, CameraController cameraController, Lh.d_2 continuation) {
        super(2, continuation);
        this.coordinates = pair;
        this.callback = cameraController;
    }

    @Override
    public final Lh.d_2 create(Object obj, Lh.d_2 continuation) {
        return new MapCameraLambda(this.coordinates, this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MapCameraLambda lambda = (MapCameraLambda) create((B_2) obj, (Lh.d_2) obj2);
        y_2 unit = y_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        Hh.i_2 pair = this.coordinates;
        // The pair's e is the latitude and x the longitude, read through Number so any boxed
        // numeric type works; for example (52.5, 13.4) gives LatLng(52.5, 13.4).
        LatLng latLng = pair != null ? new LatLng(((Number) pair.e).doubleValue(), ((Number) pair.x).doubleValue()) : null;
        // A null pair leaves the camera where it is.
        if (latLng != null) {
            this.callback.moveTo(latLng);
        }
        return y_2.a;
    }
}

package app.tracking;

import pro.userx.server.model.request.ScreenOrientation;

/**
 * The display's size in pixels, density, dpi and orientation.
 */
public class DeviceMetrics {
    private final int width;
    private final int height;
    private final float density;
    private final int dpi;
    private final ScreenOrientation orientation;

    public DeviceMetrics(int width, int height, float density, int dpi, ScreenOrientation orientation) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.dpi = dpi;
        this.orientation = orientation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }

    public int getDpi() {
        return dpi;
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }
}

package capture;

/**
 * What one capture is for: the mode (0 the whole screen once, 1 a selected area once, 3 a fixed
 * area again and again for the auto translation) and, for modes 1 and 3, the area in screen
 * pixels. The crop getters give the same area; ScreenCapture crops each auto frame to it.
 */
public class CaptureSettings {

    private final int mode;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public CaptureSettings(int mode) {
        this(mode, 0, 0, 0, 0);
    }

    public CaptureSettings(int mode, int x, int y, int width, int height) {
        this.mode = mode;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getMode() {
        return mode;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCropLeft() {
        return x;
    }

    public int getCropTop() {
        return y;
    }

    public int getCropWidth() {
        return width;
    }

    public int getCropHeight() {
        return height;
    }
}

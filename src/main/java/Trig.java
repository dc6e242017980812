/**
 * Angles in whole degrees on screen axes: 0 points right (+x) and 90 points down (+y).
 */
public final class Trig {

    /** The direction of (dx, dy), from 0 to 359. */
    public static int angle(int dx, int dy) {
        int a = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
        // Folds atan2's -180..180 into 0..359. For example, -90 (up) becomes 270, and angle(0, 0)
        // gives 0.
        return (a % 360 + 360) % 360;
    }

    /** The x part of a step of this length in this direction. */
    public static int scaleX(int angle, int length) {
        // Rounded to the nearest int. For example, length 10 at 45 degrees gives 7.
        return (int) Math.round(length * Math.cos(Math.toRadians(angle)));
    }

    /** The y part of a step of this length in this direction. */
    public static int scaleY(int angle, int length) {
        return (int) Math.round(length * Math.sin(Math.toRadians(angle)));
    }
}

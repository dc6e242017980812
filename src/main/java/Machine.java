/**
 * Moves a shot that, while state is 1 to 3, flies a falling arc under gravity and drag until dy
 * reaches 6, then homes on the first entry of Game.targets, gaining one unit of speed per call.
 * update runs once per step and reads and writes the public position, velocity and target fields.
 */
public final class Machine {
    public int x;
    public int y;
    public int dx;
    public int dy;
    public int frame;
    public int targetX;
    public int targetY;
    public int speed;
    public int state;
    /**
     * Only index 0 is read here, as the frame count at which the animation wraps to 0.
     */
    public static int[] frameLimits = {4,
            1, 4};

    public final void update() {
        if (state > 0
                && state < 4) {
            // Falling arc: gravity on dy, drag on dx
            x += dx;
            y += dy;
            // The switch needs dy to hit 6 exactly: starting at -4 it goes -2, 0, 2, 4, 6, while
            // an odd dy steps past 6.
            dy += 2;
            if (dx
                    < -2) {
                // Drag moves dx one unit per step towards the range -2 to 2; values already inside
                // it stay unchanged.
                dx++;
            }
            if (dx
                    > 2) {
                dx--;
            }
            if (dy
                    == 6) {
                if (state
                        == 2) {
                    state = 0;
                } else {
                    state = 4;
                }
                // The homing phase restarts at speed 11, aimed at the target point stored so far.
                speed = 11;
                dx = Trig.scaleX(Trig.angle(targetX
                        - x,
                        targetY
                        - y),
                        speed);
                dy = Trig.scaleY(Trig.angle(targetX
                        - x,
                        targetY
                        - y),
                        speed);
                return;
            }
        } else {
            // Homing towards the first target, speeding up each step
            Target target = (Target) Game.targets.elementAt(0);
            targetX = target.x;
            targetY = target.y
                    - target.height;
            // The move uses the previous velocity; the new heading takes effect next step.
            x += dx;
            y += dy;
            speed++;
            dx = Trig.scaleX(Trig.angle(targetX
                    - x,
                    targetY
                    - y),
                    speed);
            dy = Trig.scaleY(Trig.angle(targetX
                    - x,
                    targetY
                    - y),
                    speed);
            frame++;
            if (frame
                    == frameLimits[0]) {
                frame = 0;
            }
            if (x
                    < targetX
                    + target.width
                    && x
                    > targetX
                    - target.width
                    && y
                    < targetY
                    + target.height
                    && y
                    > targetY
                    - target.height) {
                // The shot leaves Game.shots once strictly inside a box of one width and one
                // height around the aim point.
                Game.shots.removeElement(this);
            }
        }
    }
}

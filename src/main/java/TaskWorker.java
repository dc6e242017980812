/**
 * Fetches a task and, if it is usable, moves toward it when it is far away. Otherwise it probes
 * for a result, but only under the listed codes, and stops early when no probe succeeds. It then
 * draws its index and result, resets the shared codes and sleeps 100 ms.
 */
public final class TaskWorker implements Runnable {

    public final int index;
    TaskWorker(int i){
        this.index=i;
    }

    @Override
    public final void run() {
        Task task = TaskFactory.create(13);
        int result = -1;

        // A missing task or a status of 15 goes to probing. On the move path the result stays -1.
        if (task == null || task.status == 15) {
            if (Codes.code == 99 || Codes.code == 103 || Codes.code == 134 || Codes.code == 135 || Codes.code == 136 || Codes.code == 137) {
                result = Char.probe(37);
                // Falls back to the second probe only when the first returns a negative value.
                if (result < 0)
                    result = Char.probe(35);
                if(result < 0)
                    return;
            }else
                return;
        }else {
            // Only move when the task lies more than 22 units away on either axis
            if (Math.abs(task.x - Char.myChar().x) > 22 || Math.abs(task.y - Char.myChar().y) > 22){
                Char.moveTo(task.x, task.y);
            }
        }

        ScaledGraphics.screen().draw(index, result);
        Codes.reset();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // The interrupt is printed and swallowed, so run still ends normally.
            e.printStackTrace();
        }
    }
}

public final class Worker implements Runnable {

    public final int index;
    Worker(int i){
        this.index=i;
    }

    @Override
    public final void run() {
        Task task = TaskFactory.create(13);
        int result = -1;

        // With a usable task, result stays -1, so the renderer receives -1 after any move.
        if (task == null || task.status == 15) {
            // Early returns here and below skip the draw, Codes.reset and the sleep.
            if (Codes.code == 99 || Codes.code == 103 || Codes.code == 134 || Codes.code == 135 || Codes.code == 136 || Codes.code == 137) {
                result = Player.probe(37);
                if (result < 0)
                    result = Player.probe(35);
                if(result < 0)
                    return;
            }else
                return;
        }else {
            // Only move when the task lies more than 22 units away on either axis
            if (Math.abs(task.x - Player.position().x) > 22 || Math.abs(task.y - Player.position().y) > 22){
                Player.moveTo(task.x, task.y);
            }
        }

        Scene.getRenderer().draw(index, result);
        Codes.reset();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

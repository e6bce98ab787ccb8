// Stand-in for the RxHttp library's Progress: the download percentage.
package rxhttp.wrapper.entity;

public class Progress {

    private final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}

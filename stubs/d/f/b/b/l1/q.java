// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.l1;

import android.content.Context;

/** Stand-in for ExoPlayer's data source factory: the user agent sent with network sources. */
public class q {
    public final Context context;
    public final String userAgent;

    public q(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.h1;

import android.net.Uri;
import android.os.Handler;

import d.f.b.b.e1.f_2;
import d.f.b.b.l1.q;

/** Stand-in for ExoPlayer's extractor media source: the Uri to play and how to fetch it. */
public class p {
    public final Uri uri;
    public final q dataSourceFactory;
    public final f_2 extractorsFactory;

    public p(Uri uri, q dataSourceFactory, f_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}

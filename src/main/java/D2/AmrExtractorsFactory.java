package D2;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/**
 * Extractor provider whose extractor set is one AmrExtractor (AmrExtractor.FACTORY's body); the
 * other methods pass to the ExtractorsFactory defaults.
 */
public final class AmrExtractorsFactory implements ExtractorsFactory {
    /**
     * Builds a new AmrExtractor on every call. Extractors keep per-stream state, so one array must
     * not be shared between two loads.
     */
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[] {new AmrExtractor()};
    }

    /**
     * Passes to the interface default; nothing is stored on this provider.
     */
    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(factory);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(enabled);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map overload goes through ExtractorsFactory's default with this provider, not
        // straight to the no-argument list.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}

package D2;

import android.net.Uri;

import app.media.UploadViewModel;

import extractor.ContainerExtractor;
import extractor.ExtractorProvider;
import extractor.ExtractorProviders;

import java.util.Map;

import text.CueParser;

/**
 * Extractor provider whose extractor set comes from UploadViewModel; the other methods pass to the
 * ExtractorProviders defaults.
 */
public final class a_2 implements ExtractorProvider {
    @Override
    public final ContainerExtractor[] createExtractors() {
        return UploadViewModel.extractors();
    }

    @Override
    public ExtractorProvider withSubtitleFactory(CueParser.Factory factory) {
        return ExtractorProviders.withSubtitleFactory(this, factory);
    }

    @Override
    public ExtractorProvider withTextTranscoding(boolean enabled) {
        return ExtractorProviders.withTextTranscoding(this, enabled);
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        // The uri and map overload goes through ExtractorProviders with this provider, not
        // straight to the no-argument list.
        return ExtractorProviders.createExtractors(this, uri, map);
    }
}

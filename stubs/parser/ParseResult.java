/*
 * Stands in for the result type of the unidentified hidden-WebView video sniffer that the code
 * reaches as parser.VideoParser (no such library is served by the registry): the media URL found.
 */
package parser;

public class ParseResult {
    private final String url;

    public ParseResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

package thesaurus;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

/**
 * Stand-in for the online thesaurus that SynonymsRetriever calls, which can't be reached here.
 * It answers GET /api/2/<key>/<word>/ in the API's plain-text form from WordNet: a line
 * "<part of speech>|syn|<lemma>" for each other lemma of the word's synsets, and
 * "<part of speech>|sim|<lemma>" for each lemma of their similar-to synsets; 404 for a word it
 * doesn't know. The program's requests reach it through the JVM settings http.proxyHost and
 * http.proxyPort, since HttpURLConnection then sends the full URL to it.
 */
public class ThesaurusStub {

	private static final Pattern PATH=Pattern.compile("/api/2/[^/]+/([^/]+)/");

	// starts the stand-in on the given port of this machine, 0 for any free one
	public static HttpServer start(int port) throws IOException, JWNLException {
		Dictionary dictionary=Dictionary.getDefaultResourceInstance();
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, dictionary));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Dictionary dictionary) throws IOException {
		Matcher matcher=PATH.matcher(exchange.getRequestURI().getPath());
		Set<String> lines=new LinkedHashSet<String>();
		try {
			if (matcher.matches()) {
				String word=matcher.group(1);
				for (IndexWord indexWord: dictionary.lookupAllIndexWords(word).getIndexWordArray()) {
					String pos=indexWord.getPOS().getLabel();
					for (Synset synset: indexWord.getSenses()) {
						for (Word lemma: synset.getWords()) {
							if (!lemma.getLemma().equalsIgnoreCase(word)) {
								lines.add(pos+"|syn|"+lemma.getLemma());
							}
						}
						for (Pointer pointer: synset.getPointers(PointerType.SIMILAR_TO)) {
							for (Word lemma: pointer.getTargetSynset().getWords()) {
								lines.add(pos+"|sim|"+lemma.getLemma());
							}
						}
					}
				}
			}
		} catch (JWNLException e) {
			throw new IOException(e);
		}
		byte[] body=(String.join("\n", lines)+"\n").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(lines.isEmpty() ? 404 : 200, lines.isEmpty() ? -1 : body.length);
		try (OutputStream output=exchange.getResponseBody()) {
			output.write(body);
		}
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
		System.out.println("thesaurus stand-in on 127.0.0.1:"+args[0]);
	}
}

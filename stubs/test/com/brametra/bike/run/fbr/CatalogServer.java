package com.brametra.bike.run.fbr;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host side, tests only: stand-in for the app catalog and logo server that the more-apps screen
 * calls. It answers the catalog's POST with the apps of the posted category from its data file, as
 * {"frontlink": [...]}, and serves the logo files; the hosts file in stubs/test points the catalog's
 * host names at it on 127.0.0.1, port 80.
 */
class CatalogServer implements AutoCloseable {
	static final Path APPS = Paths.get("stubs/test/catalog/apps.json");
	static final Path LOGOS = Paths.get("stubs/test/catalog/logos");
	/** What was asked, in order: the posted category, or the logo file name. */
	final List<String> requests = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	CatalogServer(Path catalog) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
		server.createContext("/catalog/json.php", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			String category = URLDecoder.decode(form.replaceFirst("^.*categoryName=([^&]*).*$", "$1"), UTF_8);
			requests.add(category);
			try {
				JSONArray apps = new JSONArray(new String(Files.readAllBytes(catalog), UTF_8));
				JSONArray found = new JSONArray();
				for (int i = 0; i < apps.length(); i++) {
					if (category.equals(apps.getJSONObject(i).getString("category"))) found.put(apps.get(i));
				}
				reply(exchange, new JSONObject().put("frontlink", found).toString().getBytes(UTF_8));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
		server.createContext("/More Apps/", exchange -> {
			String logo = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
			requests.add(logo);
			reply(exchange, Files.readAllBytes(LOGOS.resolve(logo)));
		});
		server.start();
	}

	private static void reply(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}

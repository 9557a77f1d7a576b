// Stand-in for the flight status server (flightstats.co.uk) that the boards download from, which
// can't be had here. It serves /FlightStatus/flightStatusByAirport.do?airportCode=X&airportQueryType=N
// (1 arrivals, 0 departures), building the page from a flights file that it reads on each request.
// The file has one flight a line, its fields split by "|": direction (A or D), the other airport's
// code, its city, airline code, flight number, scheduled time, estimated time, terminal (empty for
// none) and remark; a line of fewer fields is a plain row of the cells after its direction, such as a
// heading between flights, and lines starting with "#" are comments.
// Run: java stubs/flightstatus/FlightStatusServer.java <flights file> [port, 80 by default]
package flightstatus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightStatusServer {
	// The page's rows around the flights: 16 before them, 10 after.
	private static final String[] NAVIGATION = { "Home", "Flight Status", "Flight Tracker", "Airports", "Airlines",
			"Routes", "Alerts", "Help", "About", "Contact", "Terms" };
	private static final String[] FOOTER = { "Scheduled: not yet departed", "En Route: in the air",
			"Landed: on the ground", "Delayed: later than scheduled", "Cancelled: will not operate",
			"Times are local to the airport", "Back to top", "Terms of use", "Privacy", "Contact us" };

	public static void main(String[] args) throws IOException {
		start(args.length > 1 ? Integer.parseInt(args[1]) : 80, Paths.get(args[0]));
		System.out.println("Flight status server is serving " + args[0]);
	}

	public static HttpServer start(int port, Path flights) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/FlightStatus/flightStatusByAirport.do", exchange -> answer(exchange, flights));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path flights) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String airport = query.get("airportCode");
		String type = query.get("airportQueryType");
		int status = 200;
		String body;
		if (airport == null || airport.isEmpty() || !("0".equals(type) || "1".equals(type))) {
			status = 400;
			body = "airportCode and airportQueryType (0 or 1) are needed";
		} else {
			body = page(airport, "1".equals(type), Files.readAllLines(flights, StandardCharsets.UTF_8));
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	// A flight row has 10 cells: " CODE City", "AA 123", "AA", "123", scheduled, estimated,
	// terminal ("-" for none), remark, this airport's code and a details link.
	static String page(String airport, boolean arrivals, List<String> flights) {
		String direction = arrivals ? "Arrivals" : "Departures";
		StringBuilder html = new StringBuilder("<html><head><title>" + direction + " at " + airport
				+ "</title></head><body><table>\n");
		row(html, "<td>Flight Status</td>");
		row(html, "<td>" + direction + " at " + airport + "</td>");
		row(html, "<td>Updated " + LocalTime.now().format(DateTimeFormatter.ofPattern("h:mm a")) + "</td>");
		for (String link : NAVIGATION) {
			row(html, "<td><a href=\"#\">" + link + "</a></td>");
		}
		row(html, "<td>All airlines</td>");
		row(html, "<th>" + (arrivals ? "From" : "To") + "</th><th>Flight</th><th>Airline</th><th>Number</th>"
				+ "<th>Scheduled</th><th>Estimated</th><th>Terminal</th><th>Status</th><th>Airport</th><th></th>");
		for (String line : flights) {
			String[] f = line.split("\\|", -1);
			if (line.startsWith("#") || !f[0].trim().equals(arrivals ? "A" : "D")) {
				continue;
			}
			if (f.length < 9) {
				StringBuilder cells = new StringBuilder();
				for (int i = 1; i < f.length; i++) {
					cells.append(cell(f[i].trim()));
				}
				row(html, cells.toString());
				continue;
			}
			String terminal = f[7].trim().isEmpty() ? "-" : f[7].trim();
			row(html, cell(" " + f[1].trim() + " " + f[2].trim()) + cell("<b>" + f[3].trim() + "</b> " + f[4].trim())
					+ cell(f[3].trim()) + cell(f[4].trim()) + cell(f[5].trim()) + cell(f[6].trim()) + cell(terminal)
					+ cell(f[8].trim()) + cell(airport) + cell("<a href=\"#\">Details</a>"));
		}
		for (String text : FOOTER) {
			row(html, "<td>" + text + "</td>");
		}
		return html.append("</table></body></html>\n").toString();
	}

	private static String cell(String text) {
		return "<td class=\"flight\">" + text + "</td>";
	}

	private static void row(StringBuilder html, String cells) {
		html.append("<tr>").append(cells).append("</tr>\n");
	}
}

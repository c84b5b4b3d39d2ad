// Stand-in for the game's web server, which can't be had: a small HTTP server on a loopback port that keeps in memory
// what GAMES and CARDS0 send it (accounts, account game records, world tables, statistics, likes, DiDs, licence flags)
// and answers from that. As a licence server it always refuses; the DiDs balance starts at 0 and only setDiDs raises it.
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {

	static final int PRICE = 100;
	static final String[] PROFILE = {"m", "ci", "c1", "c2", "s", "d", "r1", "r2", "r3"};

	static class Ac {
		String Pw, R5, R6;
		String[] Profile = new String[PROFILE.length];
		String[] Lics = {"N".repeat(80), "N".repeat(80)};
		int DiDs, Paid;
	}

	static HttpServer Server;
	static String Base;
	static Map<String, Ac> Accounts;
	static Map<String, String[]> Games;
	static List<List<String[]>> WT;
	static int[] Stat;
	static String LastLike;

	public static String start() {
		stop();
		Accounts = new HashMap<>();
		Games = new HashMap<>();
		WT = List.of(new ArrayList<>(), new ArrayList<>());
		Stat = new int[7];
		LastLike = "";
		try {
			Server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Server.createContext("/", x -> {
			Map<String, String> f = new HashMap<>();
			for (String p : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&"))
				if (p.indexOf('=') > 0) f.put(p.substring(0, p.indexOf('=')), URLDecoder.decode(p.substring(p.indexOf('=') + 1), UTF_8));
			byte[] b = Answer(f).getBytes(UTF_8);
			x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		Server.start();
		Base = "http://127.0.0.1:" + Server.getAddress().getPort() + "/";
		return Base;
	}

	public static void stop() {
		if (Server != null) Server.stop(0);
		Server = null;
	}

	public static synchronized void setDiDs(String Nick, int DiDs) {
		Accounts.get(Nick).DiDs = DiDs;
	}

	static synchronized String Answer(Map<String, String> f) {
		String u = f.get("u");
		Ac a = Accounts.get(u);
		boolean in = a != null && a.Pw.equals(f.get("p"));
		int b = "2".equals(f.get("b")) ? 1 : 0;
		switch (String.valueOf(f.get("c"))) {
		case "create":
			if (a != null) return "1";
			if (u == null || u.isEmpty() || f.get("p") == null || f.get("p").isEmpty()) return "2";
			a = new Ac();
			a.Pw = f.get("p");
			for (int i = 0; i < PROFILE.length; i++) a.Profile[i] = f.getOrDefault(PROFILE[i], "");
			a.R5 = "" + Integer.parseInt(f.getOrDefault("r5", "0"));
			a.R6 = "" + Integer.parseInt(f.getOrDefault("r6", "0"));
			Accounts.put(u, a);
			return "0";
		case "login":
			return in ? "0\n" + String.join("\t", a.Profile) + "\t" + a.DiDs + "\t" + a.R5 + "\t" + a.R6 : "E";
		case "kolac":
			return "" + Accounts.size();
		case "dids":
			return in ? "" + a.DiDs : "E";
		case "savedids":
			int d = Integer.parseInt(f.get("d"));
			if (!in || d > 0 || a.DiDs + d < 0) return "E";
			a.DiDs += d;
			a.Paid -= d;
			return "0";
		case "lics":
			return in ? a.Lics[b] : "E";
		case "savelics":
			String l = f.get("l");
			if (!in || l.length() != 80) return "E";
			StringBuilder s = new StringBuilder(a.Lics[b]);
			int n = 0;
			for (int i = 0; i < 80; i++) if (l.charAt(i) == 'Y' & s.charAt(i) != 'Y') { s.setCharAt(i, 'Y'); n++; }
			if (n * PRICE > a.Paid) return "E";
			a.Paid -= n * PRICE;
			a.Lics[b] = s.toString();
			return "0";
		case "game":
			return in ? "0\n" + String.join("\t", Games.getOrDefault(f.get("g") + "\t" + u, "0 0 0 0 0 0.0 0 0".split(" "))) : "E";
		case "savegame":
			String[] r = f.get("rec").split("\t");
			if (!in || r.length != 8) return "E";
			Double.parseDouble(r[5]);
			Games.put(f.get("g") + "\t" + u, r);
			return "0";
		case "place":
			double R = Double.parseDouble(f.get("r"));
			return "" + (1 + Records(f.get("g")).stream().filter(e -> Double.parseDouble(e.getValue()[5]) > R).count());
		case "actop10":
			StringBuilder t = new StringBuilder("0");
			List<Map.Entry<String, String[]>> g = Records(f.get("g"));
			g.sort(Comparator.comparingDouble(e -> -Double.parseDouble(e.getValue()[5])));
			for (Map.Entry<String, String[]> e : g.subList(0, Math.min(10, g.size()))) {
				String k = e.getKey();
				String[] p = Accounts.get(k).Profile;
				t.append('\n').append(String.join("\t", k, p[2], p[4], p[1], e.getValue()[5]));
			}
			return t.toString();
		case "linkwt":
			return "wt.php";
		case "kols":
			return "" + WT.get(Table(f)).size();
		case "wttop10":
			StringBuilder w = new StringBuilder("0");
			List<String[]> sorted = new ArrayList<>(WT.get(Table(f)));
			sorted.sort(Comparator.comparingInt(e -> -Integer.parseInt(e[4])));
			for (String[] e : sorted.subList(0, Math.min(10, sorted.size()))) w.append('\n').append(String.join("\t", e));
			return w.toString();
		case "wtres":
			int res = Integer.parseInt(f.get("r"));
			List<String[]> table = WT.get(Table(f));
			long place = 1 + table.stream().filter(e -> Integer.parseInt(e[4]) >= res).count();
			table.add(new String[] {f.get("n"), f.get("s"), f.get("co"), f.get("ci"), "" + res});
			return "" + place;
		case "linkstat":
			return "stat.php";
		case "stat1":
			Stat[0] += Integer.parseInt(f.get("n"));
			Stat[1] += Integer.parseInt(f.get("f"));
			return "0";
		case "like":
			Stat[2] += Integer.parseInt(f.get("n"));
			LastLike = f.get("w");
			return "0";
		case "stat3":
			for (int i = 1; i <= 4; i++) Stat[2 + i] += Integer.parseInt(f.get("s" + i));
			return "0";
		case "stat":
			return "0\n" + Stat[0] + "\t" + Stat[1] + "\t" + Stat[2] + "\t" + LastLike + "\t" + Stat[3] + "\t" + Stat[4] + "\t" + Stat[5] + "\t" + Stat[6];
		case "adv":
			return "1";
		case "pay":
			return PRICE + "\n" + Base + "pay\n" + Base + "dids";
		case "demo":
			return f.getOrDefault("n", "");
		default:
			return "Game server stand-in: it takes no payments and grants no licences.";
		}
	}

	static int Table(Map<String, String> f) {
		return "3".equals(f.get("t")) ? 1 : 0;
	}

	static List<Map.Entry<String, String[]>> Records(String GameID) {
		List<Map.Entry<String, String[]>> l = new ArrayList<>();
		for (Map.Entry<String, String[]> e : Games.entrySet())
			if (e.getKey().startsWith(GameID + "\t")) l.add(Map.entry(e.getKey().substring(GameID.length() + 1), e.getValue()));
		return l;
	}
}

/*
 * Serves canned score data over HTTP: handle logs each path, reads the whole body, then hands
 * POSTs to post and everything else to get. get tries its fixed paths and URL patterns in a set
 * order and finally byDataUrl, which compares the path against URLs stored in the data. A null
 * answer is sent as 404, and a JSONException as 400 with no body. One instance at a time is kept
 * in the static running field under the class lock, so start must come before the app makes
 * requests, and stop must come before a new start if score-data.json should be read again.
 * Download counts are guarded by the instance lock. Tokens and the request log live in
 * synchronized lists that callers only receive as copies.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the remote score service the app reads (live matches, a match's commentary and
 * scorecard files, mini and full commentary, schedule, points tables, series stats, rankings,
 * records) and for the library's two endpoints (download count, push registration), none of which
 * can be had here. It answers from stubs/score-data.json, the stand-in for the service's data.
 *
 * start() serves on 127.0.0.1 and sets http.proxyHost / http.proxyPort, so the app's URLs, which
 * name remote hosts, reach it unchanged. Requests are matched by path only; an unknown path or id
 * answers 404, an unreadable POST body 400.
 */
public class ScoreServer implements HttpHandler {

    /** Full-commentary lines per page. */
    static final int PAGE_SIZE = 10;
    /** Overs per page of mini commentary. */
    static final int OVERS_PER_PAGE = 20;

    static final Pattern COMMENTARY_FILE = Pattern.compile("/cbzandroid/3\\.0/match/(.*)commentary\\.json");
    static final Pattern SCORECARD_FILE = Pattern.compile("/cbzandroid/3\\.0/match/(.*)scorecard\\.json");
    static final Pattern MINI_COMMENTARY = Pattern.compile("/cbzios/match/([^/]+)/mini-commentary/(\\d+)/(\\d+)");
    static final Pattern FULL_COMMENTARY = Pattern.compile("/cbzios/match/([^/]+)/commentary/(\\d+)");

    private static ScoreServer running;

    private final HttpServer server;
    private final JSONObject data;
    private final Map<Integer, Integer> downloadCounts = new HashMap<>();
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private ScoreServer(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server, or returns the one already running, and points the JVM's proxy at it. */
    public static synchronized ScoreServer start() throws IOException {
        if (running == null) {
            String json = new String(Files.readAllBytes(Paths.get("stubs/score-data.json")), StandardCharsets.UTF_8);
            try {
                running = new ScoreServer(new JSONObject(json));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.server.getAddress().getPort()));
        return running;
    }

    public void stop() {
        synchronized (ScoreServer.class) {
            server.stop(0);
            running = null;
        }
    }

    /** How many download-count POSTs carried this code. */
    public synchronized int downloadCount(int code) {
        Integer count = downloadCounts.get(code);
        return count == null ? 0 : count;
    }

    /** The push tokens registered, in order. */
    public List<String> tokens() {
        return new ArrayList<>(tokens);
    }

    /** The paths requested, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        String answer;
        int status;
        try {
            answer = exchange.getRequestMethod().equals("POST") ? post(path, body.toString("UTF-8")) : get(path);
            status = answer == null ? 404 : 200;
        } catch (JSONException e) {
            answer = null;
            status = 400;
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String post(String path, String body) throws JSONException {
        if (path.equals("/updatedownloadcount.php")) {
            int code = new JSONObject(body).getInt("code");
            int count;
            synchronized (this) {
                count = downloadCount(code) + 1;
                downloadCounts.put(code, count);
            }
            return new JSONObject().put("code", code).put("count", count).toString();
        }
        if (path.equals("/registerdevice.php")) {
            String token = new JSONObject(body).getString("token");
            if (token.isEmpty()) {
                throw new JSONException("empty token");
            }
            tokens.add(token);
            return new JSONObject().put("token", token).toString();
        }
        return null;
    }

    private String get(String path) throws JSONException {
        Matcher m;
        if (path.equals("/cbzios/match/livematches")) {
            return liveMatches().toString();
        }
        if ((m = COMMENTARY_FILE.matcher(path)).matches()) {
            JSONObject match = find(data.getJSONArray("matches"), "data_path", m.group(1));
            return match == null ? null : commentaryFile(match).toString();
        }
        if ((m = SCORECARD_FILE.matcher(path)).matches()) {
            JSONObject match = find(data.getJSONArray("matches"), "data_path", m.group(1));
            return match == null ? null : scorecardFile(match).toString();
        }
        if ((m = MINI_COMMENTARY.matcher(path)).matches()) {
            JSONObject match = find(data.getJSONArray("matches"), "matchId", m.group(1));
            return match == null ? null : new JSONObject().put("commlines",
                    overs(match, m.group(2), Integer.parseInt(m.group(3)))).toString();
        }
        if ((m = FULL_COMMENTARY.matcher(path)).matches()) {
            JSONObject match = find(data.getJSONArray("matches"), "matchId", m.group(1));
            return match == null ? null : new JSONObject().put("commlines",
                    commentaryPage(match, Integer.parseInt(m.group(2)))).toString();
        }
        if (path.equals("/cbzandroid/2.0/sch_calendar.json")) {
            return data.getJSONObject("schedule").toString();
        }
        if (path.endsWith("/series/points_table")) {
            return new JSONObject().put("pointsTable", pickEach(data.getJSONArray("pointsTables"), "seriesName", "url")).toString();
        }
        if (path.equals("/cbzandroid/series-stats")) {
            JSONObject stats = data.getJSONObject("seriesStats");
            return new JSONObject().put("series_stats", new JSONObject().put("statsType", stats.getJSONArray("statsType"))
                    .put("seriesDetails", pickEach(stats.getJSONArray("seriesDetails"), "seriesName", "url"))).toString();
        }
        if (path.equals("/statistics/android/rankings/json")) {
            return data.getJSONObject("rankings").toString();
        }
        if (path.equals("/cbzandroid/top-stats")) {
            JSONObject top = data.getJSONObject("topStats");
            JSONObject lists = new JSONObject();
            for (String kind : new String[]{"battingStats", "bowlingStats", "fastestStats"}) {
                lists.put(kind, pickEach(top.getJSONArray(kind), "header", "url"));
            }
            return new JSONObject().put("top_stats", lists).toString();
        }
        return byDataUrl(path);
    }

    /** The tables whose URLs the data itself gives: points tables, series stats, records. */
    private String byDataUrl(String path) throws JSONException {
        JSONArray tables = data.getJSONArray("pointsTables");
        for (int i = 0; i < tables.length(); i++) {
            if (path.equals(pathOf(tables.getJSONObject(i).getString("url")))) {
                return new JSONObject().put("group", tables.getJSONObject(i).getJSONObject("group")).toString();
            }
        }
        JSONArray series = data.getJSONObject("seriesStats").getJSONArray("seriesDetails");
        for (int i = 0; i < series.length(); i++) {
            JSONObject stats = series.getJSONObject(i).getJSONObject("stats");
            String url = series.getJSONObject(i).getString("url");
            for (Iterator<String> types = stats.keys(); types.hasNext(); ) {
                String type = types.next();
                if (path.equals(pathOf(url + type))) {
                    return new JSONObject().put("series-stats", stats.getJSONObject(type)).toString();
                }
            }
        }
        JSONObject top = data.getJSONObject("topStats");
        for (Iterator<String> kinds = top.keys(); kinds.hasNext(); ) {
            JSONArray stats = top.getJSONArray(kinds.next());
            for (int i = 0; i < stats.length(); i++) {
                if (path.equals(pathOf(stats.getJSONObject(i).getString("url") + "/overallseasons/all"))) {
                    return new JSONObject().put("series-stats", stats.getJSONObject(i).getJSONObject("table")).toString();
                }
            }
        }
        return null;
    }

    /** The matches that have started: every state but "preview". */
    private JSONObject liveMatches() throws JSONException {
        JSONArray matches = data.getJSONArray("matches");
        JSONArray live = new JSONArray();
        for (int i = 0; i < matches.length(); i++) {
            JSONObject match = matches.getJSONObject(i);
            if (!match.getJSONObject("header").getString("mchState").equals("preview")) {
                live.put(pick(match, "matchId", "series_name", "data_path", "header", "team1", "team2"));
            }
        }
        return new JSONObject().put("matches", live);
    }

    private JSONObject commentaryFile(JSONObject match) throws JSONException {
        return pick(match, "matchId", "header", "miniscore", "team1", "team2", "batsman", "bowler")
                .put("commlines", commentaryPage(match, 1));
    }

    /** Header and innings of the match, with both teams' players for the names. */
    private JSONObject scorecardFile(JSONObject match) throws JSONException {
        JSONArray players = new JSONArray();
        for (String team : new String[]{"team1", "team2"}) {
            JSONArray teamPlayers = match.getJSONObject(team).getJSONArray("players");
            for (int i = 0; i < teamPlayers.length(); i++) {
                players.put(teamPlayers.get(i));
            }
        }
        return pick(match, "header", "innings").put("players", players);
    }

    /** Page 1 holds the latest lines; a page past the end is empty. */
    private JSONArray commentaryPage(JSONObject match, int page) throws JSONException {
        JSONArray lines = match.getJSONArray("commentary");
        JSONArray result = new JSONArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(lines.length(), page * PAGE_SIZE); i++) {
            result.put(lines.get(i));
        }
        return result;
    }

    /**
     * The overs of an innings up to upTo, at most OVERS_PER_PAGE of them, latest first: over
     * number, what each ball gave ("W" a wicket) and the score after it. An innings without
     * overs gives none.
     */
    private JSONArray overs(JSONObject match, String innings, int upTo) throws JSONException {
        JSONArray result = new JSONArray();
        JSONObject allOvers = match.optJSONObject("overs");
        JSONArray overs = allOvers == null ? null : allOvers.optJSONArray(innings);
        if (overs == null) {
            return result;
        }
        int[] runs = new int[overs.length() + 1];
        int[] wickets = new int[overs.length() + 1];
        for (int i = 0; i < overs.length(); i++) {
            runs[i + 1] = runs[i];
            wickets[i + 1] = wickets[i];
            for (String ball : overs.getString(i).split(" ")) {
                if (ball.equals("W")) {
                    wickets[i + 1]++;
                } else {
                    runs[i + 1] += Integer.parseInt(ball);
                }
            }
        }
        for (int over = Math.min(upTo, overs.length()); over > Math.max(0, upTo - OVERS_PER_PAGE); over--) {
            result.put(new JSONObject().put("ovr", String.valueOf(over))
                    .put("comm", overs.getString(over - 1)).put("score", runs[over] + "/" + wickets[over]));
        }
        return result;
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject source, String... keys) throws JSONException {
        JSONObject result = new JSONObject();
        for (String key : keys) {
            if (source.has(key)) {
                result.put(key, source.get(key));
            }
        }
        return result;
    }

    private static JSONArray pickEach(JSONArray source, String... keys) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < source.length(); i++) {
            result.put(pick(source.getJSONObject(i), keys));
        }
        return result;
    }

    private static String pathOf(String url) {
        try {
            return new URL(url).getPath();
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Converts the JSON text of each kind of score-service answer into the app's model objects. Each
 * public parse method does this for one kind of answer: the live list, the mini and full
 * scorecards, commentary pages, schedule, points tables, series stats, rankings and records.
 * Structural keys are read with get*, so a missing key throws and drops the whole answer. Leaf
 * fields are read with optString and simply become "" when absent. Private helpers for headers,
 * players, batsmen, bowlers, commentary lines, innings and rank tables are shared between answers.
 * Nothing is stored between calls, so the methods need no call order.
 */
package com.welrato.criclive.util;

import com.welrato.criclive.data.fullscore.FullScoreCard;
import com.welrato.criclive.data.fullscore.Inning;
import com.welrato.criclive.data.fullscore.Innings;
import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.data.livematches.Matches;
import com.welrato.criclive.data.miniscore.Batsman;
import com.welrato.criclive.data.miniscore.Bowler;
import com.welrato.criclive.data.miniscore.Header;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.data.miniscore.Miniscore;
import com.welrato.criclive.data.miniscore.Player;
import com.welrato.criclive.data.miniscore.Team;
import com.welrato.criclive.data.overbyover.Commline;
import com.welrato.criclive.data.pointtable.PointData;
import com.welrato.criclive.data.pointtable.Series;
import com.welrato.criclive.data.pointtable.SeriesData;
import com.welrato.criclive.data.ranking.Formats;
import com.welrato.criclive.data.ranking.PlayerCurrentRanks;
import com.welrato.criclive.data.ranking.Ranking;
import com.welrato.criclive.data.ranking.Ranks;
import com.welrato.criclive.data.ranking.TeamCurrentRank;
import com.welrato.criclive.data.records.Record;
import com.welrato.criclive.data.records.Stat;
import com.welrato.criclive.data.records.TopStats;
import com.welrato.criclive.data.schedule.Schedule;
import com.welrato.criclive.data.seriesstats.SeriesDetails;
import com.welrato.criclive.data.seriesstats.SeriesStatMain;
import com.welrato.criclive.data.seriesstats.SeriesStats;
import com.welrato.criclive.data.seriesstats.StatType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the score service's answers into the data model. The keys are the model's field names.
 * An answer it cannot read gives an empty model (the live list: null), never an exception.
 */
public final class ResponseParser {

    /**
     * Needs a "matches" array whose entries each hold "header", "team1" and "team2" objects. If
     * even one entry lacks one of these, the JSONException discards every match already built and
     * null is returned, never a partial list.
     */
    public static LiveMatches parseLiveMatches(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("matches");
            List<Matches> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                JSONObject headerObj = obj.getJSONObject("header");
                // Written fully qualified because the imported Header and Team are the scorecard
                // types. The live list has its own types with the same simple names.
                com.welrato.criclive.data.livematches.Header header = new com.welrato.criclive.data.livematches.Header();
                header.setMatch_desc(headerObj.optString("match_desc"));
                header.setType(headerObj.optString("type"));
                header.setStatus(headerObj.optString("status"));
                Matches match = new Matches();
                match.setSeries_name(obj.optString("series_name"));
                match.setData_path(obj.optString("data_path"));
                match.setHeader(header);
                // Only the team's name is taken here. Any other keys in the team object are
                // ignored.
                match.setTeam1(parseLiveTeam(obj.getJSONObject("team1")));
                match.setTeam2(parseLiveTeam(obj.getJSONObject("team2")));
                list.add(match);
            }
            LiveMatches liveMatches = new LiveMatches();
            liveMatches.setMatches(list);
            return liveMatches;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads only with optString, so it cannot throw. A team object without "name" gives a team
     * named "".
     */
    private static com.welrato.criclive.data.livematches.Team parseLiveTeam(JSONObject obj) {
        com.welrato.criclive.data.livematches.Team team = new com.welrato.criclive.data.livematches.Team();
        team.setName(obj.optString("name"));
        return team;
    }

    /**
     * "header", "team1", "team2", "batsman", "bowler" and "commlines" are required, while
     * "miniscore" is optional. A failure on any required key returns a brand-new card. Fields set
     * before the failure, such as matchId, are lost with the discarded card.
     */
    public static MiniScoreCard parseMiniScoreCard(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            MiniScoreCard card = new MiniScoreCard();
            card.setMatchId(obj.optString("matchId"));
            card.setHeader(parseHeader(obj.getJSONObject("header")));
            // optJSONObject gives null both when the key is absent and when it holds a non-object.
            // In either case the card's miniscore is never set.
            JSONObject scoreObj = obj.optJSONObject("miniscore");
            if (scoreObj != null) {
                Miniscore miniscore = new Miniscore();
                miniscore.setBatteamid(scoreObj.optString("batteamid"));
                miniscore.setBatteamscore(scoreObj.optString("batteamscore"));
                miniscore.setOvers(scoreObj.optString("overs"));
                miniscore.setBowlteamid(scoreObj.optString("bowlteamid"));
                miniscore.setBowlteamscore(scoreObj.optString("bowlteamscore"));
                miniscore.setBowlteamovers(scoreObj.optString("bowlteamovers"));
                card.setMiniscore(miniscore);
            }
            card.setTeam1(parseTeam(obj.getJSONObject("team1")));
            card.setTeam2(parseTeam(obj.getJSONObject("team2")));
            // Batsmen, bowlers and commentary lines keep the order of their arrays in the answer.
            card.setBatsman(parseBatsmen(obj.getJSONArray("batsman")));
            card.setBowler(parseBowlers(obj.getJSONArray("bowler")));
            card.setCommlines(parseCommlines(obj.getJSONArray("commlines")));
            return card;
        } catch (JSONException e) {
            e.printStackTrace();
            return new MiniScoreCard();
        }
    }

    /**
     * Uses only optString, so it declares no exception. It is shared by the mini and full
     * scorecards, and every missing key yields "".
     */
    private static Header parseHeader(JSONObject obj) {
        Header header = new Header();
        header.setMchState(obj.optString("mchState"));
        header.setType(obj.optString("type"));
        header.setMchDesc(obj.optString("mchDesc"));
        header.setMnum(obj.optString("mnum"));
        // Kept as text: a numeric value such as 2 is stored as "2" by optString.
        header.setNoOfIngs(obj.optString("noOfIngs"));
        return header;
    }

    /**
     * A team without a "players" array throws, and that fails the whole scorecard that contains
     * it.
     */
    private static Team parseTeam(JSONObject obj) throws JSONException {
        Team team = new Team();
        team.setId(obj.optString("id"));
        team.setName(obj.optString("name"));
        team.setPlayers(parsePlayers(obj.getJSONArray("players")));
        return team;
    }

    /**
     * Every array element must be an object, or getJSONObject throws. The same element is fetched
     * twice per loop, once for each field.
     */
    private static List<Player> parsePlayers(JSONArray array) throws JSONException {
        List<Player> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Player player = new Player();
            player.setId(array.getJSONObject(i).optString("id"));
            player.setName(array.getJSONObject(i).optString("name"));
            list.add(player);
        }
        return list;
    }

    /**
     * Shared by the mini card and by each full-card inning. Stats are kept as text, so a run count
     * of 45 becomes "45".
     */
    private static List<Batsman> parseBatsmen(JSONArray array) throws JSONException {
        List<Batsman> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Batsman batsman = new Batsman();
            batsman.setId(obj.optString("id"));
            batsman.setSName(obj.optString("sName"));
            batsman.setRuns(obj.optString("runs"));
            batsman.setBallsFaced(obj.optString("ballsFaced"));
            batsman.setFours(obj.optString("fours"));
            batsman.setSixes(obj.optString("sixes"));
            list.add(batsman);
        }
        return list;
    }

    /**
     * Same pattern as the batsmen, used by the same two callers. Overs, maidens, runs and wickets
     * are all stored as strings.
     */
    private static List<Bowler> parseBowlers(JSONArray array) throws JSONException {
        List<Bowler> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Bowler bowler = new Bowler();
            bowler.setId(obj.optString("id"));
            bowler.setSName(obj.optString("sName"));
            bowler.setOvrs(obj.optString("ovrs"));
            bowler.setMdns(obj.optString("mdns"));
            bowler.setRuns(obj.optString("runs"));
            bowler.setWkts(obj.optString("wkts"));
            list.add(bowler);
        }
        return list;
    }

    /**
     * Shared by the mini scorecard and by commentary pages. An empty array gives an empty list
     * rather than null.
     */
    private static List<Commline> parseCommlines(JSONArray array) throws JSONException {
        List<Commline> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Commline line = new Commline();
            line.setOvr(obj.optString("ovr"));
            line.setComm(obj.optString("comm"));
            line.setScore(obj.optString("score"));
            list.add(line);
        }
        return list;
    }

    /**
     * A page of mini or full commentary: {"commlines": [...]}.
     */
    public static List<Commline> parseMiniCommentary(String response) {
        try {
            // A page without a "commlines" array, or text that is not an object, returns an empty
            // list.
            return parseCommlines(new JSONObject(response).getJSONArray("commlines"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * "header" and "players" are required, while "innings" and each of its four slots are
     * optional.
     */
    public static FullScoreCard parseFullScoreCard(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            FullScoreCard card = new FullScoreCard();
            card.setHeader(parseHeader(obj.getJSONObject("header")));
            card.setPlayers(parsePlayers(obj.getJSONArray("players")));
            JSONObject inningsObj = obj.optJSONObject("innings");
            if (inningsObj != null) {
                Innings innings = new Innings();
                // Each slot is filled independently. For a two-innings match, first and second are
                // set and third and fourth stay null.
                innings.setFirst(parseInning(inningsObj.optJSONObject("first")));
                innings.setSecond(parseInning(inningsObj.optJSONObject("second")));
                innings.setThird(parseInning(inningsObj.optJSONObject("third")));
                innings.setFourth(parseInning(inningsObj.optJSONObject("fourth")));
                card.setInnings(innings);
            }
            return card;
        } catch (JSONException e) {
            e.printStackTrace();
            return new FullScoreCard();
        }
    }

    /**
     * An absent slot returns null without throwing. A slot that is present must carry both
     * "batsman" and "bowler" arrays, or the whole full card fails.
     */
    private static Inning parseInning(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        Inning inning = new Inning();
        inning.setBattingteam(obj.optString("battingteam"));
        inning.setRuns(obj.optString("runs"));
        inning.setWickets(obj.optString("wickets"));
        inning.setOvers(obj.optString("overs"));
        inning.setBatsman(parseBatsmen(obj.getJSONArray("batsman")));
        inning.setBowler(parseBowlers(obj.getJSONArray("bowler")));
        return inning;
    }

    public static Schedule parseSchedule(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Qualified names are used because the schedule's Series and Matches types differ from
            // the points-table Series and the live Matches.
            List<com.welrato.criclive.data.schedule.Series> seriesList = new ArrayList<>();
            JSONArray array = obj.getJSONArray("series");
            for (int i = 0; i < array.length(); i++) {
                JSONObject seriesObj = array.getJSONObject(i);
                com.welrato.criclive.data.schedule.Series series = new com.welrato.criclive.data.schedule.Series();
                series.setId(seriesObj.optString("id"));
                series.setName(seriesObj.optString("name"));
                List<Integer> category = new ArrayList<>();
                // Every series must carry "srs_category". getInt throws on an entry that cannot be
                // read as an int, and that discards the whole schedule.
                JSONArray categoryArray = seriesObj.getJSONArray("srs_category");
                for (int j = 0; j < categoryArray.length(); j++) {
                    category.add(categoryArray.getInt(j));
                }
                series.setSrs_category(category);
                seriesList.add(series);
            }
            List<com.welrato.criclive.data.schedule.Matches> matches = new ArrayList<>();
            // Matches are read after all series. A failure here also drops the series list already
            // built, because a fresh Schedule is returned.
            array = obj.getJSONArray("matches");
            for (int i = 0; i < array.length(); i++) {
                JSONObject matchObj = array.getJSONObject(i);
                com.welrato.criclive.data.schedule.Matches match = new com.welrato.criclive.data.schedule.Matches();
                // The seriesid is stored as text and is not matched against the series list here.
                // team1 and team2 are plain strings, unlike the team objects of the live list.
                match.setSeriesid(matchObj.optString("seriesid"));
                match.setDesc(matchObj.optString("desc"));
                match.setMatchTypeId(matchObj.optString("matchTypeId"));
                match.setTeam1(matchObj.optString("team1"));
                match.setTeam2(matchObj.optString("team2"));
                match.setStrtdt(matchObj.optString("strtdt"));
                match.setMnth_yr(matchObj.optString("mnth_yr"));
                match.setDt(matchObj.optString("dt"));
                match.setStrttm(matchObj.optString("strttm"));
                match.setVnu(matchObj.optString("vnu"));
                match.setResult(matchObj.optString("result"));
                matches.add(match);
            }
            Schedule schedule = new Schedule();
            schedule.setSeries(seriesList);
            schedule.setMatches(matches);
            return schedule;
        } catch (JSONException e) {
            e.printStackTrace();
            return new Schedule();
        }
    }

    public static Series parseSeries(String response) {
        try {
            // Each points-table entry contributes only a name and a url. The url is stored, not
            // fetched.
            JSONArray array = new JSONObject(response).getJSONArray("pointsTable");
            List<SeriesData> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                SeriesData data = new SeriesData();
                data.setSeriesName(array.getJSONObject(i).optString("seriesName"));
                data.setUrl(array.getJSONObject(i).optString("url"));
                list.add(data);
            }
            Series series = new Series();
            series.setPointsTable(list);
            return series;
        } catch (JSONException e) {
            e.printStackTrace();
            return new Series();
        }
    }

    /**
     * Unlike the other parsers, the result object is created before parsing. Unreadable text
     * therefore still returns this same object, just with no group set.
     */
    public static PointData parsePointData(String response) {
        PointData pointData = new PointData();
        try {
            // The group is kept as a raw JSONObject for the caller to read. A missing "group" key
            // stores null.
            pointData.setGroup(new JSONObject(response).optJSONObject("group"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pointData;
    }

    public static SeriesStatMain parseSeriesStats(String response) {
        try {
            // Everything sits under "series_stats", which must hold both a "statsType" and a
            // "seriesDetails" array.
            JSONObject obj = new JSONObject(response).getJSONObject("series_stats");
            List<StatType> statTypes = new ArrayList<>();
            JSONArray array = obj.getJSONArray("statsType");
            for (int i = 0; i < array.length(); i++) {
                StatType statType = new StatType();
                statType.setHeader(array.getJSONObject(i).optString("header"));
                statType.setType(array.getJSONObject(i).optString("type"));
                statTypes.add(statType);
            }
            List<SeriesDetails> details = new ArrayList<>();
            // A failure in this second array also loses the stat types already read, since a fresh
            // SeriesStatMain is returned.
            array = obj.getJSONArray("seriesDetails");
            for (int i = 0; i < array.length(); i++) {
                SeriesDetails seriesDetails = new SeriesDetails();
                seriesDetails.setSeriesName(array.getJSONObject(i).optString("seriesName"));
                seriesDetails.setUrl(array.getJSONObject(i).optString("url"));
                details.add(seriesDetails);
            }
            SeriesStats stats = new SeriesStats();
            stats.setStatsType(statTypes);
            stats.setSeriesDetails(details);
            SeriesStatMain main = new SeriesStatMain();
            main.setSeries_stats(stats);
            return main;
        } catch (JSONException e) {
            e.printStackTrace();
            return new SeriesStatMain();
        }
    }

    public static Ranking parseRanking(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            Ranking ranking = new Ranking();
            // Both "team" and "player" must be present. Within each, the TEST, ODI and T20 tables
            // are optional.
            ranking.setTeam(parseFormats(obj.getJSONObject("team")));
            ranking.setPlayer(parseFormats(obj.getJSONObject("player")));
            return ranking;
        } catch (JSONException e) {
            e.printStackTrace();
            return new Ranking();
        }
    }

    /**
     * Keys are matched case-sensitively, so "Test" or "t20" would be treated as absent and leave
     * that format null.
     */
    private static Formats parseFormats(JSONObject obj) throws JSONException {
        Formats formats = new Formats();
        formats.setTEST(parseRanks(obj.optJSONObject("TEST")));
        formats.setODI(parseRanks(obj.optJSONObject("ODI")));
        formats.setT20(parseRanks(obj.optJSONObject("T20")));
        return formats;
    }

    /**
     * A format's "teamCurrentRanks", or its "batting", "bowling" and "allrounder" tables, each
     * with "playerCurrentRanks". What is missing stays null.
     */
    private static Ranks parseRanks(JSONObject obj) throws JSONException {
        // This is the base case for the recursion below: an absent sub-table ends the descent with
        // null.
        if (obj == null) {
            return null;
        }
        Ranks ranks = new Ranks();
        // Each list is set only when its array exists, so the list that a table does not carry
        // stays null rather than empty.
        JSONArray array = obj.optJSONArray("teamCurrentRanks");
        if (array != null) {
            List<TeamCurrentRank> teams = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject teamObj = array.getJSONObject(i);
                TeamCurrentRank team = new TeamCurrentRank();
                team.setId(teamObj.optString("id"));
                team.setName(teamObj.optString("name"));
                team.setMatches(teamObj.optString("matches"));
                team.setCurrentRank(teamObj.optString("currentRank"));
                team.setCurrentPoints(teamObj.optString("currentPoints"));
                team.setCurrentRating(teamObj.optString("currentRating"));
                teams.add(team);
            }
            ranks.setTeamCurrentRanks(teams);
        }
        array = obj.optJSONArray("playerCurrentRanks");
        if (array != null) {
            List<PlayerCurrentRanks> players = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject playerObj = array.getJSONObject(i);
                PlayerCurrentRanks player = new PlayerCurrentRanks();
                player.setId(playerObj.optString("id"));
                player.setName(playerObj.optString("name"));
                player.setCountry(playerObj.optString("country"));
                player.setCountryId(playerObj.optString("countryId"));
                player.setCurrentRank(playerObj.optString("currentRank"));
                player.setCurrentRating(playerObj.optString("currentRating"));
                players.add(player);
            }
            ranks.setPlayerCurrentRanks(players);
        }
        // Recursion lets the same method read nested tables. For example, player TEST
        // {"batting":{"playerCurrentRanks":[...]}} gives a Ranks with both lists null and a
        // batting Ranks holding the players.
        ranks.setBatting(parseRanks(obj.optJSONObject("batting")));
        ranks.setBowling(parseRanks(obj.optJSONObject("bowling")));
        ranks.setAllrounder(parseRanks(obj.optJSONObject("allrounder")));
        return ranks;
    }

    public static Record parseRecord(String response) {
        try {
            // "top_stats" must hold all three arrays. If any one is missing, a fresh Record is
            // returned.
            JSONObject obj = new JSONObject(response).getJSONObject("top_stats");
            TopStats topStats = new TopStats();
            topStats.setBattingStats(parseStats(obj.getJSONArray("battingStats")));
            topStats.setBowlingStats(parseStats(obj.getJSONArray("bowlingStats")));
            topStats.setFastestStats(parseStats(obj.getJSONArray("fastestStats")));
            Record record = new Record();
            record.setTop_stats(topStats);
            return record;
        } catch (JSONException e) {
            e.printStackTrace();
            return new Record();
        }
    }

    /**
     * Each element must be an object and yields only a header and a url, in array order.
     */
    private static List<Stat> parseStats(JSONArray array) throws JSONException {
        List<Stat> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Stat stat = new Stat();
            stat.setHeader(array.getJSONObject(i).optString("header"));
            stat.setUrl(array.getJSONObject(i).optString("url"));
            list.add(stat);
        }
        return list;
    }
}

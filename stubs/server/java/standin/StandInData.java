// Stand-in: the data behind the stand-in for the app's rate service and its Edge service (see
// StandInService). It reads the plain-text data file whose format data.txt describes at its top.

package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The records of one data file, held in memory. Day offsets are turned into dates when the file is
 * read, so a service started just before midnight keeps the dates it started with.
 */
class StandInData {

    /** The element names of AlertSettingsData, in the order the app writes them. */
    static final String[] SETTINGS_NAMES = {"UserID", "CellAreaCode", "CellPrefix", "CellSuffix", "CellPhone",
            "SMSProviderID", "ScheduleTypeID", "Schedule", "UpAlertValue", "DownAlertValue", "EmailEnabled",
            "SMSEnabled", "RepricingEnabled", "CommentaryEnabled", "CreatedDate"};

    static class User {
        int id;
        String name;
        String password;
        String firstName;
        String lastName;
        boolean passwordExpired;
        boolean admin;
        boolean forceChange;
        LocalDate trialStart;
        int trialDays;
        String ssoHash;
        String image;

        boolean trialEnded(LocalDate today) {
            return trialStart != null && trialStart.plusDays(trialDays).isBefore(today);
        }
    }

    static class Tick {
        final LocalTime time;
        final double price;

        Tick(LocalTime time, double price) {
            this.time = time;
            this.price = price;
        }
    }

    final LocalDate today = LocalDate.now();
    final List<User> users = new ArrayList<>();
    final Map<Integer, String> bonds = new LinkedHashMap<>();
    int defaultType;
    double defaultCoupon;
    /** Stored prices by bond key (see key) and date, each day's list in time order. */
    final Map<String, TreeMap<LocalDate, List<Tick>>> prices = new HashMap<>();
    final Set<LocalDate> holidays = new HashSet<>();
    /** alert, view, commentary, call and rate records, as split fields, in file order. */
    final Map<String, List<String[]>> records = new HashMap<>();
    final Map<Integer, Map<String, String>> settings = new HashMap<>();

    static String key(int type, double coupon) {
        return type + "|" + coupon;
    }

    static StandInData load(String path) throws IOException {
        StandInData data = new StandInData();
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#"))
                continue;
            data.add(line.split("\\|", -1));
        }
        return data;
    }

    private void add(String[] f) {
        switch (f[0]) {
            case "user": {
                User user = new User();
                user.id = Integer.parseInt(f[1]);
                user.name = f[2];
                user.password = none(f[3]);
                user.firstName = f[4];
                user.lastName = f[5];
                user.passwordExpired = f[6].contains("expired");
                user.admin = f[6].contains("admin");
                user.forceChange = f[6].contains("forcechange");
                user.trialStart = none(f[7]) == null ? null : day(f[7]);
                user.trialDays = none(f[8]) == null ? 0 : Integer.parseInt(f[8]);
                user.ssoHash = none(f[9]);
                user.image = none(f[10]);
                users.add(user);
                break;
            }
            case "bond":
                bonds.put(Integer.parseInt(f[1]), f[2]);
                break;
            case "default":
                defaultType = Integer.parseInt(f[1]);
                defaultCoupon = Double.parseDouble(f[2]);
                break;
            case "day": {
                List<Tick> ticks = ticks(f);
                ticks.add(new Tick(LocalTime.of(6, 0), Double.parseDouble(f[4])));
                ticks.add(new Tick(LocalTime.of(8, 0), Double.parseDouble(f[5])));
                ticks.add(new Tick(LocalTime.of(10, 0), Double.parseDouble(f[6])));
                ticks.add(new Tick(LocalTime.of(12, 0), Double.parseDouble(f[7])));
                break;
            }
            case "ticks": {
                List<Tick> ticks = ticks(f);
                LocalTime time = LocalTime.parse(f[4]);
                for (String price : f[6].trim().split("\\s+")) {
                    ticks.add(new Tick(time, Double.parseDouble(price)));
                    time = time.plusMinutes(Integer.parseInt(f[5]));
                }
                break;
            }
            case "holiday":
                holidays.add(day(f[1]));
                break;
            case "settings": {
                Map<String, String> values = new LinkedHashMap<>();
                String[] fields = {f[1], f[2], f[3], f[4], "(" + f[2] + ") " + f[3] + "-" + f[4], f[5], f[6], f[7],
                        f[8], f[9], f[10], f[11], f[12], f[13], day(f[14]) + "T00:00:00"};
                for (int i = 0; i < SETTINGS_NAMES.length; i++)
                    values.put(SETTINGS_NAMES[i], fields[i]);
                settings.put(Integer.parseInt(f[1]), values);
                break;
            }
            default:
                records.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
        }
    }

    /** The price list of the bond, coupon and day of a day or ticks record. */
    private List<Tick> ticks(String[] f) {
        return prices.computeIfAbsent(key(Integer.parseInt(f[1]), Double.parseDouble(f[2])), k -> new TreeMap<>())
                .computeIfAbsent(day(f[3]), k -> new ArrayList<>());
    }

    LocalDate day(String offset) {
        return today.plusDays(Integer.parseInt(offset.trim()));
    }

    static String none(String field) {
        return field.isEmpty() || field.equals("-") ? null : field;
    }

    List<String[]> records(String type) {
        return records.getOrDefault(type, new ArrayList<>());
    }

    boolean marketClosed(LocalDate date) {
        return date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY
                || holidays.contains(date);
    }

    /** The stored prices of that bond, coupon and day, in time order; empty when there are none. */
    List<Tick> ticks(String key, LocalDate date) {
        List<Tick> ticks = prices.getOrDefault(key, new TreeMap<>()).getOrDefault(date, new ArrayList<>());
        ticks.sort((a, b) -> a.time.compareTo(b.time));
        return ticks;
    }

    /** The days up to today on which the market was open and that bond and coupon has prices, oldest first. */
    List<LocalDate> tradingDays(String key) {
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate date : prices.getOrDefault(key, new TreeMap<>()).keySet())
            if (!date.isAfter(today) && !marketClosed(date))
                days.add(date);
        return days;
    }

    /** Open, high, low and close of the day's stored prices. */
    double[] ohlc(String key, LocalDate date) {
        List<Tick> ticks = ticks(key, date);
        double high = Double.NEGATIVE_INFINITY;
        double low = Double.POSITIVE_INFINITY;
        for (Tick tick : ticks) {
            high = Math.max(high, tick.price);
            low = Math.min(low, tick.price);
        }
        return new double[] {ticks.get(0).price, high, low, ticks.get(ticks.size() - 1).price};
    }

    /** The last stored price at or before the time, or the day's first price if none is before it. */
    double priceAt(String key, LocalDate date, LocalTime time) {
        List<Tick> ticks = ticks(key, date);
        double price = ticks.get(0).price;
        for (Tick tick : ticks)
            if (!tick.time.isAfter(time))
                price = tick.price;
        return price;
    }

    /** The close of the last trading day before the date, or 0 if there is none. */
    double priorClose(String key, LocalDate date) {
        double close = 0;
        for (LocalDate day : tradingDays(key))
            if (day.isBefore(date))
                close = ohlc(key, day)[3];
        return close;
    }

    User user(String name) {
        for (User user : users)
            if (user.name.equalsIgnoreCase(name))
                return user;
        return null;
    }

    User user(int id) {
        for (User user : users)
            if (user.id == id)
                return user;
        return null;
    }

    User userByHash(String hash) {
        for (User user : users)
            if (user.ssoHash != null && user.ssoHash.equals(hash))
                return user;
        return null;
    }
}

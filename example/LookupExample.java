/*
 * Reads a JSON array of incidents from the file named by the first argument and hands the list to
 * the shared CurrentServerResponses instance. It then asks that same instance for the incident at
 * the given latitude and longitude. A null result from the lookup is printed as a no-incident
 * message.
 */
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenneren.mobile.ta.android.cache.CurrentServerResponses;
import com.zenneren.mobile.ta.android.json.Incidents;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Reads incidents as the server sends them (a JSON array), stores them in the shared cache and
 * prints the incident at a point. Arguments: the JSON file, a latitude and a longitude.
 */
public class LookupExample {
    public static void main(String[] args) throws Exception {
        ArrayList<Incidents> incidents;
        try (Reader reader = Files.newBufferedReader(Paths.get(args[0]))) {
            // The anonymous TypeToken keeps the element type, so Gson builds Incidents objects.
            incidents = new Gson().fromJson(reader, new TypeToken<ArrayList<Incidents>>() {}.getType());
        }
        CurrentServerResponses.getInstance().setIncidents(incidents);

        double lat = Double.parseDouble(args[1]);
        double lng = Double.parseDouble(args[2]);
        String json = CurrentServerResponses.getInstance().getIncidentData(lat, lng);
        System.out.println(json != null ? json : "No incident at " + lat + ", " + lng);
    }
}

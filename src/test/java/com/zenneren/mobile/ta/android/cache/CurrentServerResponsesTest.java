/*
 * Exercises the CurrentServerResponses singleton. Every test starts from a new instance and fills
 * lists with items parsed from JSON by Gson. It then checks that each point lookup returns either
 * the matching item as JSON text identical to its input, or null. The cases cover reference
 * sharing between handles, unset and null lists, the bus stop direction map, every setter and
 * lookup pair, the coordinate tolerance, which list each lookup reads, and border wait ports.
 */
package com.zenneren.mobile.ta.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenneren.mobile.ta.android.json.BorderWaitTime;
import com.zenneren.mobile.ta.android.json.Cameras;
import com.zenneren.mobile.ta.android.json.Closure;
import com.zenneren.mobile.ta.android.json.Construction;
import com.zenneren.mobile.ta.android.json.Ferry;
import com.zenneren.mobile.ta.android.json.Incidents;
import com.zenneren.mobile.ta.android.json.MessageSigns;
import com.zenneren.mobile.ta.android.json.RoadWork;
import com.zenneren.mobile.ta.android.json.Roundabout;
import com.zenneren.mobile.ta.android.json.SeasonalLoad;
import com.zenneren.mobile.ta.android.json.Snowplow;
import com.zenneren.mobile.ta.android.json.SpecialEvent;
import com.zenneren.mobile.ta.android.json.TrackMyPlow;
import com.zenneren.mobile.ta.android.json.TruckInspection;
import com.zenneren.mobile.ta.android.json.TruckParking;
import com.zenneren.mobile.ta.android.json.TruckRest;
import com.zenneren.mobile.ta.android.json.TruckRestriction;
import com.zenneren.mobile.ta.android.json.WeatherAlert;
import com.zenneren.mobile.ta.android.json.WeatherIncident;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BiConsumer;

import org.junit.Before;
import org.junit.Test;

public class CurrentServerResponsesTest {
    /**
     * Lookup results are compared with these exact strings, so their key order and number spelling
     * must match what the cache returns for a parsed item. Querying at SECOND's coordinates proves
     * a lookup searches past the first element.
     */
    private static final String FIRST = "{\"latitude\":53.5461,\"longitude\":-113.4938}";
    private static final String SECOND = "{\"latitude\":51.0447,\"longitude\":-114.0719}";
    private static final String TWO_ITEMS = "[" + FIRST + "," + SECOND + "]";

    /**
     * BiConsumer cannot take the cache plus two doubles and return a String, so this interface
     * lets unbound method references such as CurrentServerResponses::getIncidentData be passed in.
     */
    private interface Lookup {
        String find(CurrentServerResponses cache, double lat, double lng);
    }

    /**
     * The instance built in freshInstance; tests set and query only through it unless they fetch
     * another handle.
     */
    private CurrentServerResponses cache;

    @Before
    public void freshInstance() throws Exception {
        // The singleton is shared, so lists set by one test would persist into the next. Clearing
        // the static field makes getInstance build a new object. This depends on the field being
        // static and named exactly instance; a rename throws NoSuchFieldException here.
        Field instance = CurrentServerResponses.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        cache = CurrentServerResponses.getInstance();
    }

    /**
     * An anonymous TypeToken of ArrayList<T> would capture only the type variable T, leaving Gson
     * without the element class. getParameterized builds ArrayList of the concrete class at
     * runtime instead.
     */
    private static <T> ArrayList<T> parse(Class<T> type, String json) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /**
     * Stores a two-item list through the given setter, then expects the second item back when
     * querying at its coordinates. The simple class name is the assertion message, because one
     * test runs many pairs and must show which one failed.
     */
    private <T> void assertFindsSecond(Class<T> type, BiConsumer<CurrentServerResponses, ArrayList<T>> setter,
            Lookup lookup) {
        setter.accept(cache, parse(type, TWO_ITEMS));
        assertEquals(type.getSimpleName(), SECOND, lookup.find(cache, 51.0447, -114.0719));
    }

    @Test
    public void sharedInstanceKeepsTheListReference() {
        CurrentServerResponses other = CurrentServerResponses.getInstance();
        assertSame(cache, other);
        ArrayList<Incidents> incidents = parse(Incidents.class, "[" + FIRST + "]");
        cache.setIncidents(incidents);
        assertSame(incidents, other.getIncidents());
        // Appending through the getter of the other handle, with no second set call, must already
        // change what the lookup on the first handle finds.
        other.getIncidents().addAll(parse(Incidents.class, "[" + SECOND + "]"));
        assertEquals(SECOND, cache.getIncidentData(51.0447, -114.0719));
    }

    @Test
    public void listsTheConstructorLeavesUnsetGiveNull() {
        assertNull(cache.getFerryData(53.5461, -113.4938));
        assertNull(cache.getMessageSignsData(53.5461, -113.4938));
        assertNull(cache.getBorderWaitTimeData(53.5461, -113.4938));
        assertNull(cache.getIncidentData(53.5461, -113.4938));
    }

    @Test
    public void busStopDirectionIsReplacedPerTitle() {
        assertNull(cache.getBusStopDirection("Main St"));
        cache.setBusStopDirection("Main St", "1001");
        assertEquals("1001", cache.getBusStopDirection("Main St"));
        cache.setBusStopDirection("Oak Ave", "2001");
        cache.setBusStopDirection("Main St", "1002");
        assertEquals("1002", cache.getBusStopDirection("Main St"));
        assertEquals("2001", cache.getBusStopDirection("Oak Ave"));
    }

    @Test
    public void everyPointLookupFindsTheItemInItsOwnList() {
        assertFindsSecond(Incidents.class, CurrentServerResponses::setIncidents, CurrentServerResponses::getIncidentData);
        assertFindsSecond(RoadWork.class, CurrentServerResponses::setRoadWorks, CurrentServerResponses::getRoadworkData);
        assertFindsSecond(Construction.class, CurrentServerResponses::setConstructions,
                CurrentServerResponses::getConstructionData);
        assertFindsSecond(Closure.class, CurrentServerResponses::setClosures, CurrentServerResponses::getClosureData);
        assertFindsSecond(WeatherAlert.class, CurrentServerResponses::setWeatherAlerts,
                CurrentServerResponses::getWeatherAlertData);
        assertFindsSecond(WeatherIncident.class, CurrentServerResponses::setWeatherIncidents,
                CurrentServerResponses::getWeatherIncidentData);
        assertFindsSecond(Snowplow.class, CurrentServerResponses::setSnowPlows, CurrentServerResponses::getSnowPlowData);
        assertFindsSecond(SpecialEvent.class, CurrentServerResponses::setSpecialEvents,
                CurrentServerResponses::getSpecialEventData);
        assertFindsSecond(TruckRest.class, CurrentServerResponses::setTruckRests, CurrentServerResponses::getTruckRestData);
        assertFindsSecond(TruckInspection.class, CurrentServerResponses::setTruckInspections,
                CurrentServerResponses::getTruckInspectionData);
        assertFindsSecond(Roundabout.class, CurrentServerResponses::setRoundabouts,
                CurrentServerResponses::getRoundaboutData);
        assertFindsSecond(SeasonalLoad.class, CurrentServerResponses::setSeasonalLoads,
                CurrentServerResponses::getSeasonalLoadData);
        assertFindsSecond(Ferry.class, CurrentServerResponses::setFerries, CurrentServerResponses::getFerryData);
        assertFindsSecond(MessageSigns.class, CurrentServerResponses::setMessageSignsArrayList,
                CurrentServerResponses::getMessageSignsData);
        assertFindsSecond(TruckParking.class, CurrentServerResponses::setTruckParkings,
                CurrentServerResponses::getTruckParkingData);
        assertFindsSecond(TruckRestriction.class, CurrentServerResponses::setTruckRestrictions,
                CurrentServerResponses::getTruckRestrictionData);
        // TruckRest is reused for the public-rest list, which is a separate list from truck rests.
        assertFindsSecond(TruckRest.class, CurrentServerResponses::setPublicRests,
                CurrentServerResponses::getPublicRestData);
        assertFindsSecond(TrackMyPlow.class, CurrentServerResponses::setTrackMyPlowMarkers,
                CurrentServerResponses::getTrackMyPlowData);
        assertFindsSecond(Cameras.class, CurrentServerResponses::setAmaCameras, CurrentServerResponses::getCameraData);
    }

    @Test
    public void pointMatchNeedsBothCoordinatesWithinTheTolerance() {
        String near = "{\"latitude\":53.54610005,\"longitude\":-113.4938}";
        cache.setIncidents(parse(Incidents.class, "[" + FIRST + "," + near + "]"));
        assertEquals(FIRST, cache.getIncidentData(53.54610005, -113.4938));
        assertNull(cache.getIncidentData(53.5461002, -113.4938));
        assertNull(cache.getIncidentData(53.5461, -113.4939));
        assertNull(cache.getIncidentData(Double.NaN, -113.4938));
        cache.setIncidents(null);
        assertNull(cache.getIncidentData(53.5461, -113.4938));
    }

    @Test
    public void lookupsSearchOnlyTheirOwnList() {
        cache.setTrackMyPlows(parse(TrackMyPlow.class, TWO_ITEMS));
        assertNull(cache.getTrackMyPlowData(51.0447, -114.0719));
        cache.setTruckRests(parse(TruckRest.class, TWO_ITEMS));
        assertNull(cache.getPublicRestData(51.0447, -114.0719));
    }

    @Test
    public void borderWaitTimeFindsThePortAtThePoint() {
        cache.setBorderWaitTime(new Gson().fromJson(
                "{\"port\":[{\"lat\":49.0024,\"lng\":-122.7568},{\"lat\":49.0004,\"lng\":-112.7855}]}",
                BorderWaitTime.class));
        assertEquals("{\"lat\":49.0004,\"lng\":-112.7855}", cache.getBorderWaitTimeData(49.0004, -112.7855));
        assertNull(cache.getBorderWaitTimeData(49.0005, -112.7855));
    }
}

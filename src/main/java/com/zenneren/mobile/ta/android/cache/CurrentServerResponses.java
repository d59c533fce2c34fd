/*
 * Keeps the app's most recent server data in one lazily created shared object. It holds lists of
 * map features such as incidents, road work, cameras, truck facilities, plows and weather items,
 * along with three polyline lists, a raw road-condition string, a bus stop direction map and a
 * server timestamp. Callers obtain it through getInstance, replace whole lists with the setters
 * and read them back with the getters. Each coordinate lookup scans one collection for the first
 * item whose latitude and longitude both lie within 0.0000001 of the query. It returns that item
 * serialized by Gson, or null when nothing matches or there is nothing to search.
 */
package com.zenneren.mobile.ta.android.cache;

import com.google.gson.Gson;
import com.zenneren.mobile.ta.android.json.BorderWaitTime;
import com.zenneren.mobile.ta.android.json.BorderWaitTimePort;
import com.zenneren.mobile.ta.android.json.Cameras;
import com.zenneren.mobile.ta.android.json.Closure;
import com.zenneren.mobile.ta.android.json.Construction;
import com.zenneren.mobile.ta.android.json.Ferry;
import com.zenneren.mobile.ta.android.json.Incidents;
import com.zenneren.mobile.ta.android.json.MessageSigns;
import com.zenneren.mobile.ta.android.json.Polylines;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Getters hand out the stored list itself, not a copy, so a caller that adds or removes items
 * changes what every later reader and every lookup sees.
 */
public class CurrentServerResponses {
    /**
     * The traffic, transit and highway condition polylines start as empty lists in the constructor
     * and have no coordinate lookup; they are only stored and returned.
     */
    private ArrayList<Polylines> trafficPolylines;
    private ArrayList<Polylines> transitPolylines;
    /**
     * Maps a stop title to the last bus stop id passed with it; keys are titles, so a later call
     * with the same title replaces the earlier id.
     */
    private HashMap<String, String> stopDirectionMap;
    private ArrayList<Incidents> incidents;
    private ArrayList<Cameras> amaCameras;
    private ArrayList<Polylines> highwayTrafficConditionPolylines;
    /**
     * Ferries, message signs and the border wait time are not assigned in the constructor, so they
     * stay null until a setter runs; their getters return null and their lookups return null until
     * then.
     */
    private ArrayList<Ferry> ferries;
    private ArrayList<MessageSigns> messageSignsArrayList;
    /**
     * A single object rather than a list; the entries searched by getBorderWaitTimeData are its
     * ports.
     */
    private BorderWaitTime borderWaitTime;
    private ArrayList<TruckParking> truckParkings;
    private ArrayList<TruckRestriction> truckRestrictions;
    private ArrayList<Roundabout> roundabouts;
    private ArrayList<TruckInspection> truckInspections;
    private ArrayList<SeasonalLoad> seasonalLoads;
    /**
     * Public rests share the TruckRest type with truckRests but are a separate list, searched only
     * by getPublicRestData.
     */
    private ArrayList<TruckRest> publicRests;

    private ArrayList<Snowplow> snowplows;
    private ArrayList<RoadWork> roadWorks;
    private ArrayList<Construction> constructions;
    private ArrayList<SpecialEvent> specialEvents;
    private ArrayList<TruckRest> truckRests;
    private ArrayList<Closure> closures;
    private ArrayList<WeatherAlert> weatherAlerts;
    private ArrayList<WeatherIncident> weatherIncidents;
    /**
     * Two lists of the same type: trackMyPlows is only stored and returned, while
     * trackMyPlowMarkers is the list that getTrackMyPlowData searches.
     */
    private ArrayList<TrackMyPlow> trackMyPlows;
    private ArrayList<TrackMyPlow> trackMyPlowMarkers;
    /**
     * Public, so besides its getter and setter it can be read or replaced directly; it starts null
     * because the constructor never assigns it.
     */
    public String highwayRoadConditionResponse;

    /**
     * Starts at 0 and changes only through setServerTimestamp; nothing in this class reads it
     * beyond the getter.
     */
    private long serverTimestamp;

    /**
     * Private, so getInstance is the only way to obtain an object. Every list field except ferries
     * and message signs is given an empty list here, so lookups and callers iterating a getter's
     * result find zero items rather than null before any data arrives.
     */
    private CurrentServerResponses(){
        stopDirectionMap = new HashMap<String, String>();
        serverTimestamp = 0;
        trafficPolylines = new ArrayList<Polylines>();
        transitPolylines = new ArrayList<Polylines>();
        highwayTrafficConditionPolylines = new ArrayList<Polylines>();

        // Assigned through the setters, which only store the reference, so the effect is the same
        // as direct assignment.
        setIncidents(new ArrayList<Incidents>());
        setRoadWorks(new ArrayList<RoadWork>());
        setConstructions(new ArrayList<Construction>());
        setSpecialEvents(new ArrayList<SpecialEvent>());
        setWeatherAlerts(new ArrayList<WeatherAlert>());
        setWeatherIncidents(new ArrayList<WeatherIncident>());
        setClosures(new ArrayList<Closure>());
        setSnowPlows(new ArrayList<Snowplow>());
        setAmaCameras(new ArrayList<Cameras>());
        setTruckParkings(new ArrayList<TruckParking>());
        setTruckRestrictions(new ArrayList<TruckRestriction>());
        setRoundabouts(new ArrayList<Roundabout>());
        setTruckInspections(new ArrayList<TruckInspection>());
        setTruckRests(new ArrayList<TruckRest>());
        setSeasonalLoads(new ArrayList<SeasonalLoad>());
        setTrackMyPlows(new ArrayList<TrackMyPlow>());
        setTrackMyPlowMarkers(new ArrayList<TrackMyPlow>());
        setPublicRests(new ArrayList<TruckRest>());
    }

    /**
     * Creates the object on the first call and returns that same object on every later call, so
     * data stored by one caller is what the next caller reads.
     */
    public static CurrentServerResponses getInstance(){
        if (instance == null)
            instance = new CurrentServerResponses();

        return instance;
    }

    public ArrayList<Polylines> getTrafficPolylines() {
        return trafficPolylines;
    }

    /**
     * Replaces the whole list reference; a null argument is stored as is, and the getter then
     * returns null.
     */
    public void setTrafficPolylines(ArrayList<Polylines> trafficPolylines) {
        this.trafficPolylines = trafficPolylines;
    }

    public ArrayList<Incidents> getIncidents() {
    	return incidents;
    }
    
    /**
     * Like the other list setters, this swaps the reference; a null list makes getIncidentData
     * return null instead of throwing, because of its null check.
     */
    public void setIncidents(ArrayList<Incidents> incidents) {
    	this.incidents = incidents;
    }
    
    public ArrayList<Cameras> getAmaCameras() {
        return amaCameras;
    }

    public void setAmaCameras(ArrayList<Cameras> amaCameras) {
        this.amaCameras = amaCameras;
    }
    
    public ArrayList<Polylines> getHighwayTrafficConditionPolylines() {
        return highwayTrafficConditionPolylines;
    }

    public void setHighwayTrafficConditionPolylines(ArrayList<Polylines> highwayTrafficConditionPolylines) {
        this.highwayTrafficConditionPolylines = highwayTrafficConditionPolylines;
    }
    
    public String getHighwayRoadConditionResponse() {
        return highwayRoadConditionResponse;
    }

    public void setHighwayRoadConditionResponse(
            String highwayRoadConditionResponse) {
        this.highwayRoadConditionResponse = highwayRoadConditionResponse;
    }

    public ArrayList<Polylines> getTransitPolylines() {
        return transitPolylines;
    }

    public void setTransitPolylines(ArrayList<Polylines> transitPolylines) {
        this.transitPolylines = transitPolylines;
    }

    public void setBusStopDirection(String stopTitle, String lastBusStopId){
        // Adds or overwrites the direction for a given bus stop
        stopDirectionMap.put(stopTitle, lastBusStopId);
    }

    public String getBusStopDirection(String stopTitle){
        // Returns the direction recorded for a given bus stop, or null if none has ever been registered
        return stopDirectionMap.get(stopTitle);
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    /**
     * Stored as given with no ordering check, so a smaller value passed later replaces a larger
     * one.
     */
    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    /**
     * Declared after its first use in getInstance, which Java allows for fields referenced inside
     * methods; it holds the one shared object and is null until the first getInstance call.
     */
    static private CurrentServerResponses instance = null;

    public ArrayList<Ferry> getFerries() {
        return ferries;
    }

    public void setFerries(ArrayList<Ferry> ferries) {
        this.ferries = ferries;
    }

    public BorderWaitTime getBorderWaitTime() {
        return borderWaitTime;
    }

    /**
     * Stores the whole border object; getBorderWaitTimeData reads its ports on each call, so the
     * ports searched are those of the object set last.
     */
    public void setBorderWaitTime(BorderWaitTime borderWaitTime) {
        this.borderWaitTime = borderWaitTime;
    }

    public ArrayList<MessageSigns> getMessageSignsArrayList() {
        return messageSignsArrayList;
    }

    public void setMessageSignsArrayList(ArrayList<MessageSigns> messageSignsArrayList) {
        this.messageSignsArrayList = messageSignsArrayList;
    }

    public ArrayList<TruckParking> getTruckParkings() {
        return truckParkings;
    }

    public void setTruckParkings(ArrayList<TruckParking> truckParking) {
        this.truckParkings = truckParking;
    }

    public ArrayList<TruckRestriction> getTruckRestrictions() {
        return truckRestrictions;
    }

    public void setTruckRestrictions(ArrayList<TruckRestriction> truckRestrictions) {
        this.truckRestrictions = truckRestrictions;
    }

    public ArrayList<Roundabout> getRoundabouts() {
        return roundabouts;
    }

    public void setRoundabouts(ArrayList<Roundabout> roundabouts) {
        this.roundabouts = roundabouts;
    }

    public ArrayList<TruckRest> getTruckRests() {
        return truckRests;
    }

    public void setTruckRests(ArrayList<TruckRest> truckRests) {
        this.truckRests = truckRests;
    }

    public ArrayList<TruckInspection> getTruckInspections() {
        return truckInspections;
    }

    public void setTruckInspections(ArrayList<TruckInspection> truckInspections) {
        this.truckInspections = truckInspections;
    }

    public ArrayList<SeasonalLoad> getSeasonalLoads() {
        return seasonalLoads;
    }

    public void setSeasonalLoads(ArrayList<SeasonalLoad> seasonalLoads) {
        this.seasonalLoads = seasonalLoads;
    }

    public ArrayList<Snowplow> getSnowPlows() {
        return snowplows;
    }

    public void setSnowPlows(ArrayList<Snowplow> snowplows) {
        this.snowplows = snowplows;
    }
    
    public ArrayList<RoadWork> getRoadWorks() {
        return roadWorks;
    }

    public void setRoadWorks(ArrayList<RoadWork> roadWorks) {
        this.roadWorks = roadWorks;
    }
    
    public ArrayList<Construction> getConstructions() {
        return constructions;
    }

    public void setConstructions(ArrayList<Construction> constructions) {
        this.constructions = constructions;
    }
    
    public ArrayList<Closure> getClosures() {
        return closures;
    }

    public void setClosures(ArrayList<Closure> closures) {
        this.closures = closures;
    }
    
    public ArrayList<SpecialEvent> getSpecialEvents() {
        return specialEvents;
    }

    public void setSpecialEvents(ArrayList<SpecialEvent> specialEvents) {
        this.specialEvents = specialEvents;
    }

    public ArrayList<WeatherAlert> getWeatherAlerts() {
        return weatherAlerts;
    }

    public void setWeatherAlerts(ArrayList<WeatherAlert> weatherAlerts) {
        this.weatherAlerts = weatherAlerts;
    }
    
    public ArrayList<WeatherIncident> getWeatherIncidents() {
        return weatherIncidents;
    }

    public void setWeatherIncidents(ArrayList<WeatherIncident> weatherIncidents) {
        this.weatherIncidents = weatherIncidents;
    }
    
    public ArrayList<TrackMyPlow> getTrackMyPlows() {
        return trackMyPlows;
    }

    public void setTrackMyPlows(ArrayList<TrackMyPlow> trackMyPlows) {
        this.trackMyPlows = trackMyPlows;
    }

    public ArrayList<TrackMyPlow> getTrackMyPlowMarkers() {
        return trackMyPlowMarkers;
    }

    public void setTrackMyPlowMarkers(ArrayList<TrackMyPlow> trackMyPlowMarkers) {
        this.trackMyPlowMarkers = trackMyPlowMarkers;
    }
    
    public ArrayList<TruckRest> getPublicRests() {
        return publicRests;
    }

    public void setPublicRests(ArrayList<TruckRest> publicRests) {
        this.publicRests = publicRests;
    }

    /**
     * Scans incidents in list order and stops at the first match, so if two incidents share a
     * point within the tolerance the earlier one is returned. Example: an incident stored at
     * 51.0447, -114.0719 matches a query of 51.04470005, -114.0719 because both differences are
     * under 0.0000001, but it does not match a query of 51.0448. A query built from the same
     * stored doubles gives differences of exactly 0.
     */
    public String getIncidentData(double lat, double lng) {
    	if(getIncidents() != null) {
	    	Incidents foundIncident = null;
	        for (Incidents incident : getIncidents()) {
	            // Both axes must be within tolerance, and the absolute difference makes the test
	            // symmetric, so a query slightly above or slightly below the stored value matches
	            // alike.
	            if (Math.abs(incident.getLatitude() - lat) < 0.0000001 && Math.abs(incident.getLongitude() - lng) < 0.0000001 ) {
	            	foundIncident = incident;
	            	break;
	            }
	        }
	
	        // A new Gson is made on each call and serializes the found object to a JSON string;
	        // when nothing matched, control falls through to the null return.
	        if(foundIncident != null)
	            return new Gson().toJson(foundIncident);
	    }

        // Reached both when the incident list is null and when no incident matched, so a null
        // result does not tell these cases apart.
        return null;
    }
    
    /**
     * Same scan as getIncidentData, applied to roadWorks; returns the first road work within
     * 0.0000001 on both axes as JSON, or null.
     */
    public String getRoadworkData(double lat, double lng) {
    	if(getRoadWorks() != null) {
    		RoadWork roadWork= null;
        	for (RoadWork work : getRoadWorks()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	roadWork = work;
                break;
            	}
        	}
    	
        if(roadWork != null)
            return new Gson().toJson(roadWork);
    	}

        return null;
    }
    
    /**
     * Searches constructions only; an item is found only by the lookup for the list that holds it,
     * even if another list has an item at the same point.
     */
    public String getConstructionData(double lat, double lng) {
    	if(getConstructions() != null) {
    		Construction construction = null;
        	for (Construction work : getConstructions()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	construction  = work;
                break;
            	}
        	}
    	
        if(construction != null)
            return new Gson().toJson(construction);
    	}

        return null;
    }
    
    /**
     * The list is read through getClosures at call time, so the list most recently passed to
     * setClosures is the one searched.
     */
    public String getClosureData(double lat, double lng) {
    	if(getClosures() != null) {
    		Closure closure = null;
        	for (Closure work : getClosures()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	closure = work;
                break;
            	}
        	}
    	
        if(closure != null)
            return new Gson().toJson(closure);
    	}

        return null;
    }
    
    /**
     * The tolerance of 0.0000001 degrees is far finer than ordinary map precision, so a query must
     * essentially reproduce the stored coordinates of the alert.
     */
    public String getWeatherAlertData(double lat, double lng) {
    	if(getWeatherAlerts() != null) {
    		WeatherAlert weatherAlert = null;
        	for (WeatherAlert work : getWeatherAlerts()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	weatherAlert = work;
                break;
            	}
        	}
    	
        if(weatherAlert != null)
            return new Gson().toJson(weatherAlert);
    	}

        return null;
    }
    
    /**
     * Weather incidents are a separate list from weatherAlerts; a point holding both an alert and
     * an incident is found by each lookup independently.
     */
    public String getWeatherIncidentData(double lat, double lng) {
    	if(getWeatherIncidents() != null) {
    		WeatherIncident weatherIncident = null;
        	for (WeatherIncident work : getWeatherIncidents()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	weatherIncident = work;
                break;
            	}
        	}
    	
        if(weatherIncident != null)
            return new Gson().toJson(weatherIncident);
    	}

        return null;
    }
    
    /**
     * Searches snowplows, the list set by setSnowPlows, and not either TrackMyPlow list.
     */
    public String getSnowPlowData(double lat, double lng) {
    	if(getSnowPlows() != null) {
    		Snowplow snowplow = null;
        	for (Snowplow work : getSnowPlows()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	snowplow = work;
                break;
            	}
        	}
    	
        if(snowplow != null)
            return new Gson().toJson(snowplow);
    	}

        return null;
    }
    
    /**
     * An empty list, as set by the constructor, skips the loop entirely and returns null.
     */
    public String getSpecialEventData(double lat, double lng) {
    	if(getSpecialEvents() != null) {
    		SpecialEvent specialEvent = null;
        	for (SpecialEvent work : getSpecialEvents()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	specialEvent = work;
                break;
            	}
        	}
    	
        if(specialEvent != null)
            return new Gson().toJson(specialEvent);
    	}

        return null;
    }
    
    /**
     * Searches truckRests only; rest areas stored through setPublicRests are not found here even
     * though they share the TruckRest type.
     */
    public String getTruckRestData(double lat, double lng) {
    	if(getTruckRests() != null) {
    		TruckRest truckRest = null;
        	for (TruckRest work : getTruckRests()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	truckRest = work;
                break;
            	}
        	}
    	
        if(truckRest != null)
            return new Gson().toJson(truckRest);
    	}

        return null;
    }
    
    /**
     * Truck inspections follow the same first-match rule, with a null result when no inspection
     * matches.
     */
    public String getTruckInspectionData(double lat, double lng) {
    	if(getTruckInspections() != null) {
    		TruckInspection truckInspect = null;
        	for (TruckInspection work : getTruckInspections()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	truckInspect = work;
                break;
            	}
        	}
    	
        if(truckInspect != null)
            return new Gson().toJson(truckInspect);
    	}

        return null;
    }
    
    /**
     * Iteration follows the ArrayList order supplied by the setter's caller, which decides which
     * of several coincident roundabouts is returned.
     */
    public String getRoundaboutData(double lat, double lng) {
    	if(getRoundabouts() != null) {
    		Roundabout roundabout = null;
        	for (Roundabout work : getRoundabouts()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	roundabout = work;
                break;
            	}
        	}
    	
        if(roundabout != null)
            return new Gson().toJson(roundabout);
    	}

        return null;
    }
    
    /**
     * A null list and an empty list both give null, as with the other lookups.
     */
    public String getSeasonalLoadData(double lat, double lng) {
    	if(getSeasonalLoads() != null) {
    		SeasonalLoad seasonalLoad = null;
        	for (SeasonalLoad work : getSeasonalLoads()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	seasonalLoad = work;
                break;
            	}
        	}
    	
        if(seasonalLoad != null)
            return new Gson().toJson(seasonalLoad);
    	}

        return null;
    }
    
    /**
     * Unlike most lists, ferries start null, so this returns null until setFerries supplies a
     * list.
     */
    public String getFerryData(double lat, double lng) {
    	if(getFerries() != null) {
    		Ferry ferry = null;
        	for (Ferry work : getFerries()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	ferry = work;
                break;
            	}
        	}
    	
        if(ferry != null)
            return new Gson().toJson(ferry);
    	}

        return null;
    }
    
    /**
     * Message signs also start null; once a list is set, the first sign within tolerance is
     * serialized.
     */
    public String getMessageSignsData(double lat, double lng) {
    	if(getMessageSignsArrayList() != null) {
    		MessageSigns messageSign = null;
        	for (MessageSigns work : getMessageSignsArrayList()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	messageSign = work;
                break;
            	}
        	}
    	
        if(messageSign != null)
            return new Gson().toJson(messageSign);
    	}

        return null;
    }
    
    /**
     * Runs over the truck parking list, which the constructor starts empty, so it returns null
     * until a list with entries is set.
     */
    public String getTruckParkingData(double lat, double lng) {
    	if(getTruckParkings() != null) {
    		TruckParking truckParking = null;
        	for (TruckParking work : getTruckParkings()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	truckParking = work;
                break;
            	}
        	}
    	
        if(truckParking != null)
            return new Gson().toJson(truckParking);
    	}

        return null;
    }
    
    /**
     * Truck restrictions use the same tolerance and the same first-match rule as the other
     * lookups.
     */
    public String getTruckRestrictionData(double lat, double lng) {
    	if(getTruckRestrictions() != null) {
    		TruckRestriction truckRestriction = null;
        	for (TruckRestriction work : getTruckRestrictions()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	truckRestriction = work;
                break;
            	}
        	}
    	
        if(truckRestriction != null)
            return new Gson().toJson(truckRestriction);
    	}

        return null;
    }
    
    /**
     * Checks only that the border object exists, then iterates its getPort() result. Ports use
     * getLat and getLng rather than getLatitude and getLongitude, and the returned JSON is the
     * matching port alone, not the whole border object.
     */
    public String getBorderWaitTimeData(double lat, double lng) {
    	if(getBorderWaitTime() != null) {
    		BorderWaitTimePort borderWaitTimePort = null;
        	for (BorderWaitTimePort work : getBorderWaitTime().getPort()) {
            if (Math.abs(work.getLat() - lat) < 0.0000001 && Math.abs(work.getLng() - lng) < 0.0000001 ) {
            	borderWaitTimePort = work;
                break;
            	}
        	}
    	
        if(borderWaitTimePort != null)
            return new Gson().toJson(borderWaitTimePort);
    	}

        return null;
    }
    
    /**
     * Searches publicRests, the second TruckRest list, with the same coordinate test.
     */
    public String getPublicRestData(double lat, double lng) {
    	if(getPublicRests() != null) {
    		TruckRest publicRest = null;
        	for (TruckRest work : getPublicRests()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	publicRest = work;
                break;
            	}
        	}
    	
        if(publicRest != null)
            return new Gson().toJson(publicRest);
    	}

        return null;
    }
    
    /**
     * Searches trackMyPlowMarkers rather than trackMyPlows, so a plow present only in trackMyPlows
     * is never returned here.
     */
    public String getTrackMyPlowData(double lat, double lng) {
    	if(getTrackMyPlowMarkers() != null) {
    		TrackMyPlow trackMyPlow = null;
        	for (TrackMyPlow work : getTrackMyPlowMarkers()) {
            if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
            	trackMyPlow = work;
                break;
            	}
        	}
    	
        if(trackMyPlow != null)
            return new Gson().toJson(trackMyPlow);
    	}

        return null;
    }
    
    /**
     * Searches amaCameras with the same tolerance; the first match wins, and the result is null
     * when none match or the list is null.
     */
    public String getCameraData(double lat, double lng) {
    	if(getAmaCameras() != null) {
    		Cameras camera = null;
    		for (Cameras work : getAmaCameras()) {
                if (Math.abs(work.getLatitude() - lat) < 0.0000001 && Math.abs(work.getLongitude() - lng) < 0.0000001 ) {
                	camera = work;
                    break;
                	}
            }
    		
    		if(camera != null)
                return new Gson().toJson(camera);
    	}
    	return null;
    }
}

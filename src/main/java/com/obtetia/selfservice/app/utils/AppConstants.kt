/*
 * Holds the app's fixed values: agency ids, three lookup maps keyed by those ids, signup steps,
 * task codes, polling intervals and input limits. The agency ids are plain strings that serve as
 * keys into the endpoint, phone and organization-name maps, so one id selects all three for an
 * agency. The const vals are compile-time constants. The three maps are built once, when
 * AppConstants is first touched, and are shared by every caller. The maps are mutable HashMaps, so
 * a put or remove by any caller is seen app-wide.
 */
package com.obtetia.selfservice.app.utils

/**
 * As a Kotlin object there is one instance, so the maps inside it exist once per process.
 */
object AppConstants {

    /**
     * Kept small and positive, which fits within the lower 16 bits that Android fragment
     * activities accept for request codes; a result must be matched against this same value.
     */
    const val APP_UPDATE_REQUEST_CODE: Int = 1617

    /**
     * Stored as a plain Int for callers to compare against an update priority; nothing here checks
     * its range.
     */
    const val HIGH_PRIORITY_UPDATE = 5
    const val DAYS_FOR_FLEXIBLE_UPDATE = 7


    /**
     * Appears only as a key in AGENCY_NAME, so looking BASE_APP up in AGENCY_ENDPOINT or
     * AGENCY_PHONE_NUMBER returns null.
     */
    const val BASE_APP: String = "base"
    /**
     * Each agency id here doubles as a map key; a lookup with an id not present in a map yields
     * null rather than throwing.
     */
    const val GOBUS: String = "gobus"
    const val LETS: String = "lets"
    const val PASCO: String = "pasco"
    const val GCTD: String = "gctd"
    const val VANGO: String = "vango"
    const val INDYGO : String = "indygo"
    const val ACCESS : String = "access"
    const val ACCESSGSO : String = "accessgso"
    const val RIDEKC = "ridekc"
    const val EDMOND = "edmond"
    const val SOMERSETNJ = "somersetnj"
    const val RIDEFREELAFAYETTE = "rfl"
    const val SUNSHINELINEHC = "slhcfl"

    /**
     * FRTA maps to an endpoint prefix without the "-mobile" suffix, as do VANGO, ACCESS, "bgo" and
     * "age", so callers must read the prefix from AGENCY_ENDPOINT rather than build it from the
     * id.
     */
    const val  FRTA : String = "frta"
    const val  JAMM : String = "jamm"

    /**
     * The id and its endpoint prefix differ completely here: "ctdart" resolves to
     * "communitytransit-mobile".
     */
    const val  CTDART : String = "ctdart"



    /**
     * Kept as a compile-time string constant, so any code reading it gets the literal inlined at
     * build time.
     */
    const val commitId: String = "d694c2e"

    // Endpoint prefix for each agency
    val AGENCY_ENDPOINT: HashMap<String, String> = hashMapOf(
            VANGO to "sjrtd",
            ACCESS to "smtd",
            FRTA to "frta",
            "bgo" to "bcrta",
            "age" to "agestrong",
            CTDART to "communitytransit-mobile",
            "indygo" to "indygo-mobile",
            "liftline" to "liftline-mobile",
            GOBUS to "gobus-mobile",
            "jtran" to "jtran-mobile",
            PASCO to "pasco-mobile",
            LETS to "lets-mobile",
            "clintontransit" to "bluebus-mobile",
            "cata" to "venango-mobile",
            "oats" to "oats-mobile",
            GCTD to "gctd-mobile",
            "ridecat" to "ridecat-mobile",
            "pvta" to "pvta-mobile",
            "shoreline" to "metroconnection-mobile",
            JAMM to "jamm-mobile",
            "pasadena" to "pasadena-mobile",
            "southelmonte" to "soelmonte-mobile",
            "rapidconnect" to "ridetherapid-mobile",
            "ponyplus" to "monroe-mobile",
            "beeline" to "wcparatransit-mobile",
            "ssdar" to "ssdar-mobile",
            "ridekc" to "ridekc-mobile",
            "mstrides" to "mst-mobile",
            "turlock" to "turlock-mobile",
            "uncc" to "charlotte-mobile",
            "vvta" to "vvta-mobile",
            "stanrta" to "stanrta-mobile",
            "cvtdpool" to "cvtdbus-mobile",
            "nwiarides" to "nwiarides-mobile",
            "kart" to "kart-mobile",
            "iride" to "iride-mobile",
            "danville" to "cityofdanville-mobile",
            "islandtransit" to "islandtransit-mobile",
            "wtotrax" to "wtotrax-mobile",
            "bjcta" to "bjcta-mobile",
            "viamobility" to "viamobility-mobile",
            "mauimobility" to "maui-mobile",
            "communitycoach" to "sra-mobile",
            "ridefact" to "factsd-mobile",
            "uchra" to "uchra-mobile",
            "ezrider" to "moutd-mobile",
            "charlotte" to "charlottecounty-mobile",
            "nwthra" to "nwthra-mobile",
            "deltahra" to "deltahra-mobile",
            "cats" to "cats-mobile",
            "rideon" to "rideon-mobile",
            "nettrans" to "nettrans-mobile",
            "ethra" to "ethra-mobile",
            "mchra" to "mchra-mobile",
            "grandforks" to "grandforks-mobile",
            "detroit" to "detroit-mobile",
            "harford" to "harfordtransit-mobile",
            "santamaria" to "santamaria-mobile",
            "arc" to "arc-mobile",
            "envida" to "envida-mobile",
            ACCESSGSO to "accessgso-mobile",
            EDMOND to "edmondcitylink-mobile",
            "mct" to "mct-mobile",
            SOMERSETNJ to "somersetnj-mobile",
            RIDEFREELAFAYETTE to "rfl-mobile",
            SUNSHINELINEHC to "slhcfl-mobile",
            "katConnect" to "kat-mobile",
            "riversideConnect" to "cityofriverside-mobile",
            "majesticcommuter" to "majesticcommuter-mobile",
            "lathroptransit" to "lathroptransit-mobile"
            )

    // Phone numbers for each agency
    val AGENCY_PHONE_NUMBER: HashMap<String, String> = hashMapOf(
            VANGO to "+15555550101",
            ACCESS to "+15555550102",
            FRTA to "5555550103",
            "bgo" to "5555550104",
            "age" to "5555550105",
            CTDART to "555-555-0106",
            "indygo" to "555-555-0107",
            "liftline" to "555-555-0108",
            GOBUS to "555-555-0109",
            "jtran" to "555-555-0110",
            PASCO to "555-555-0111",
            LETS to "555-555-0112",
            "clintontransit" to "555-555-0113",
            GCTD to "555-555-0114",
            "oats" to "1555-555-0115",
            "cata" to "555-555-0116",
            GCTD to "555-555-0114",
            "ridecat" to "555-555-0117",
            "pvta" to "555-555-0118",
            "shoreline" to "555-555-0119",
            "pasadena" to "555-555-0121",
            JAMM to "555-555-0120",
            "southelmonte" to "555-555-0122",
            "rapidconnect" to "555-555-0123",
            "ponyplus" to "1-555-555-0124",
            "beeline" to "555-555-0125",
            "ssdar" to "1-555-555-0126",
            RIDEKC to "555-555-0127",
            "mstrides" to "555-555-0128",
            "turlock" to "1-555-555-0129",
            "uncc" to "555-555-0130",
            "vvta" to "555-555-0131",
            "stanrta" to "555-555-0132",
            "cvtdpool" to "555-555-0133",
            "nwiarides" to "555-555-0134",
            "kart" to "555-555-0135",
            "iride" to "555-555-0136",
            "danville" to "555-555-0137",
            "islandtransit" to "555-555-0138",
            "wtotrax" to "1-555-555-0139",
            "bjcta" to "555-555-0140",
            "viamobility" to "1-555-555-0141",
            "mauimobility" to "555-555-0142",
            "communitycoach" to "555-555-0143",
            "ridefact" to "555-555-0144",
            "uchra" to "1-555-555-0145",
            "ezrider" to "555-555-0146",
            "charlotte" to "555-555-0147",
            "nwthra" to "555-555-0148",
            "deltahra" to "555-555-0149",
            "cats" to "555-555-0150",
            "rideon" to "555-555-0151",
            "nettrans" to "555-555-0152",
            "ethra" to "555-555-0153",
            "mchra" to "555-555-0154",
            "grandforks" to "555-555-0155",
            "detroit" to "555-555-0156",
            "harford" to "555-555-0157",
            "santamaria" to "555-555-0158",
            "arc" to "555-555-0159",
            "envida" to "555-555-0160",
            ACCESSGSO to "555-555-0161",
            EDMOND to "555-555-0162",
            "mct" to "555-555-0163",
            SOMERSETNJ to "555-555-0164",
            RIDEFREELAFAYETTE to "555-555-0165",
            SUNSHINELINEHC to "555-555-0166",
            "katConnect" to "555-555-0167",
            "riversideConnect" to "555-555-0168",
            "majesticcommuter" to "555-555-0169",
            "lathroptransit" to "555-555-0170"
    )
    // Organization names for each agency
    val AGENCY_NAME: HashMap<String, String> = hashMapOf(
            BASE_APP to "Example Software Co.",
            VANGO to "Example Operator 1",
            ACCESS to "Example Operator 2",
            FRTA to "Example Operator 3",
            "bgo" to "Example Operator 4",
            "age" to "Example Operator 5",
            CTDART to "Example Operator 6",
            "indygo" to "Example Operator 7",
            "liftline" to "Example Operator 8",
            GOBUS to "Example Operator 9",
            "jtran" to "Example Operator 10",
            PASCO to "Example Operator 11",
            LETS to "Example Operator 12",
            "clintontransit" to "Example Operator 13",
            GCTD to "Example Operator 14",
            "oats" to "Example Operator 15",
            "cata" to "Example Operator 16",
            GCTD to "Example Operator 14",
            "ridecat" to "Example Operator 17",
            "pvta" to "Example Operator 18",
            "shoreline" to "Example Operator 19",
            JAMM to "Example Operator 20",
            "pasadena" to "Example Operator 21",
            "southelmonte" to "Example Operator 22",
            "rapidconnect" to "Example Operator 23",
            "ponyplus" to "Example Operator 24",
            "beeline" to "Example Operator 25",
            "ssdar" to "Example Operator 26",
            RIDEKC to "Example Operator 27",
            "mstrides" to "Example Operator 28",
            "turlock" to "Example Operator 29",
            "uncc" to "Example Operator 30",
            "vvta" to "Example Operator 31",
            "stanrta" to "Example Operator 32",
            "cvtdpool" to "Example Operator 33",
            "nwiarides" to "Example Operator 34",
            "kart" to "Example Operator 35",
            "iride" to "Example Operator 36",
            "danville" to "Example Operator 37",
            "islandtransit" to "Example Operator 38",
            "wtotrax" to "Example Operator 39",
            "bjcta" to "Example Operator 40",
            "viamobility" to "Example Operator 41",
            "mauimobility" to "Example Operator 42",
            "communitycoach" to "Example Operator 43",
            "ridefact" to "Example Operator 44",
            "uchra" to "Example Operator 45",
            "ezrider" to "Example Operator 46",
            "charlotte" to "Example Operator 47",
            "nwthra" to "Example Operator 48",
            "deltahra" to "Example Operator 49",
            "cats" to "Example Operator 50",
            "rideon" to "Example Operator 51",
            "nettrans" to "Example Operator 52",
            "ethra" to "Example Operator 53",
            "mchra" to "Example Operator 54",
            "grandforks" to "Example Operator 55",
            "detroit" to "Example Operator 56",
            "harford" to "Example Operator 57",
            "santamaria" to "Example Operator 58",
            "arc" to "Example Operator 59",
            "envida" to "Example Operator 60",
            ACCESSGSO to "Example Operator 61",
            EDMOND to "Example Operator 62",
            "mct" to "Example Operator 63",
            SOMERSETNJ to "Example Operator 64",
            RIDEFREELAFAYETTE to "Example Operator 65",
            SUNSHINELINEHC to "Example Operator 66",
            "katConnect" to "Example Operator 67",
            "riversideConnect" to "Example Operator 68",
            "majesticcommuter" to "Example Operator 69",
            "lathroptransit" to "Example Operator 70"
    )

    /**
     * The entries' declaration order sets ordinal() and values(), from FULL_NAME at 0 through
     * TERMS_OF_SERVICE at 8, so reordering them changes any logic that walks or indexes steps by
     * position.
     */
    enum class SignupStep{
        FULL_NAME,
        PHONE,
        BIRTHDAY,
        EMAIL,
        ADDRESS,
        MOBILITY_AID,
        LOGIN_NAME,
        PASSWORD,
        TERMS_OF_SERVICE
    }

    /**
     * The constant's name does not match its value. "clintontransit" is the map key, and
     * AGENCY_ENDPOINT resolves it to "bluebus-mobile", so code must go through this value and not
     * the constant name.
     */
    const val BLUE = "clintontransit"
    const val RIDEON = "rideon"
    const val CHARLOTTE = "charlotte"
    const val UNCC = "uncc"
    const val LIFTLINE = "liftline"
    const val RIDECAT = "ridecat"
    const val DANVILLE = "danville"
    const val VIAMOBILITY = "viamobility"
    const val ISLANDTRANSIT = "islandtransit"
    const val PVTA = "pvta"
    /**
     * Not an agency id. It has no entry in any of the three maps.
     */
    const val BIOMETRIC_LOGIN = "biometric"
    const val WTOTRAX = "wtotrax"
    /**
     * A Long, so it can be combined with millisecond or epoch arithmetic without an Int overflow.
     * A 15 here means an arrival notice fires 15 minutes ahead, as the name states.
     */
    const val ARRIVE_NOTIFICATION_ADVANCE_TIME_MINUTES: Long = 15
    /**
     * The three passenger caps below all default to 7. They are independent, so raising one leaves
     * the others unchanged.
     */
    const val DEFAULT_MAX_COMPANIONS: Int = 7
    const val DEFAULT_MAX_OTHER_PASSENGERS: Int = 7
    const val DEFAULT_MAX_CHILDREN: Int = 7
    /**
     * Like BLUE, the name differs from the key; "nwiarides" is what the maps hold.
     */
    const val RMOBILE = "nwiarides"
    const val DETROIT ="detroit"
    const val HARFORD  = "harford"
    const val MAUIMOBILITY = "mauimobility"
    const val STANRTA = "stanrta"
    const val ENVIDA  = "envida"
    const val BEELINE = "beeline"
    const val LATHROPTRANSIT  = "lathroptransit"
    const val COMMUNITYCOACH  = "communitycoach"
    /**
     * Map lookups are case-sensitive, so this mixed-case key must be matched exactly;
     * "riversideconnect" would miss every map.
     */
    const val RIVERSIDECONNECT= "riversideConnect"
    const val MSTRIDES = "mstrides"
    const val GRANDFORKS = "grandforks"
    const val MAJESTICCOMMUTER = "majesticcommuter"
    const val SHORELINE = "shoreline"
    const val BJCTA = "bjcta"
    const val NWTHRA = "nwthra"
    const val NETTRANS = "nettrans"
    const val ETHRA = "ethra"
    const val DELTAHRA = "deltahra"
    const val UCHRA = "uchra"
    const val MCHRA = "mchra"
    const val ARC = "arc"
    const val PASADENA = "pasadena"
    const val JTRAN = "jtran"
    const val KART = "kart"
    const val IRIDE = "iride"
    /**
     * Mixed-case key as in the maps. A lowercased "katconnect" returns null from each of them.
     */
    const val KATCONNECT = "katConnect"
    const val RIDEFACT = "ridefact"
    const val SANTAMARIA = "santamaria"
    const val VVTA = "vvta"
    const val RAPID_CONNECT = "rapidconnect"
    const val CATS = "cats"
    const val CATA = "cata"
    /**
     * Holds an endpoint prefix directly, in the same "-mobile" form as AGENCY_ENDPOINT values. No
     * agency id maps to it, so it is used apart from the map lookup.
     */
    const val DEMO_EVOLUTION_ENDPOINT = "demo-evolution-mobile"
    const val CVTDPOOL = "cvtdpool"
    const val TURLOCK  = "turlock"
    const val EZRIDER = "ezrider"
    const val SOUTH_EL_MONTE = "southelmonte"
    const val PONYPLUS = "ponyplus"
    const val MCT = "mct"
    const val SSDAR = "ssdar"
    const val OATS = "oats"
    /**
     * The five task codes 1 to 5 are distinct, so a when over them selects exactly one branch. A
     * new task needs an unused value.
     */
    const val TASK_EDIT_SIGN_UP_SUMMARY = 5
    const val TASK_SIGN_UP = 4
    const val TASK_CHANGE_AGENCY_WHEN_RESET_PASSWORD = 3
    const val TASK_CHANGE_AGENCY_WHEN_LOGIN = 2
    const val TASK_LOG_IN = 1
    const val BGO = "bgo"
    /**
     * A String, not an Int, so comparisons must be against "2" as text; comparing with the number
     * 2 never matches.
     */
    const val SHOULD_NOTIFY_EXTENDED_WINDOW_USAGE = "2"
    /**
     * A two-letter ISO 3166 region code, the form phone-number parsers take for numbers given
     * without a country prefix. The phone map mixes formats: some entries have a plus sign and
     * country code, some dashes, some a leading 1.
     */
    const val PHONE_NUMBER_DEFAULT_REGION: String = "US"
    /**
     * The short and long sync intervals differ by a factor of 96: 1440 / 15 = 96 in whatever unit
     * the scheduler is given.
     */
    const val REPEAT_INTERVAL_SYNC_TRIPS_SHORT: Long = 15L
    const val REPEAT_INTERVAL_SYNC_TRIPS_LONG: Long = 1440L
    /**
     * The vehicle status poll interval is twice this fast map poll, 10000 against 5000.
     */
    const val REPEAT_INTERVAL_MAP_FAST_POLL: Long = 5000L
    const val REPEAT_INTERVAL_VEHICLE_STATUS_POLL: Long = 10000L
    /**
     * A count of taps; with 5, four taps do not reach it and the fifth does.
     */
    const val TEST_MODE_CLICKS_COUNT = 5
    /**
     * Caps the number of autocomplete results, 5 here.
     */
    const val GOOGLE_ADDRESS_AUTOCOMPLETE_LIMIT = 5
    /**
     * Added as hours to the outbound time. An outbound trip at 09:00 would get a default return
     * time of 13:00.
     */
    const val HOURS_ADDED_BY_DEFAULT_TO_RETURN_TRIP_DATE = 4
    /**
     * A minimum length, so an 8-character password meets it and a 7-character one falls below it.
     */
    const val USER_PASSWORD_MIN_LEN = 8
    /**
     * Minimum login name length; a 3-character name passes, 2 characters do not.
     */
    const val USER_LOGIN_NAME_MIN_LEN = 3
    const val FEEDBACK_EMAIL_ADDRESS = "feedback@rideapp.example"
    /**
     * A character cap for trip notes: 128 characters fit, the 129th exceeds it.
     */
    const val TRIP_NOTES_CHAR_LIMIT = 128
    /**
     * A Bundle key must be the same string when state is saved and when it is restored. Renaming
     * it drops any map view state saved under the old key.
     */
    const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    /**
     * Same value as the "age" key used in the three agency maps, so it can be used for those
     * lookups.
     */
    const val AGE = "age"
    /**
     * Not a key in any of the agency maps.
     */
    const val BRAINTREE = "braintree"
}

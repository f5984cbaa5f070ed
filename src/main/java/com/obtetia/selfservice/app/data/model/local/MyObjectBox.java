/*
 * Describes the local database schema for ten entity types and hands it, with each type's entity
 * info, to an ObjectBox store builder. builder() calls getModel(), which records the highest
 * entity, index and relation numbers and then runs one buildEntity method per type. Each of those
 * opens an entity, declares its properties with a name, a type code, a number and a long
 * identifier, and closes it with entityDone(). The finished model is serialized to a byte array
 * that seeds the BoxStoreBuilder. The numbers here must agree with the matching underscore classes
 * such as PaymentMethod_, whose entity and property numbers repeat them.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Only static methods and no fields, so each call to builder() builds the model afresh.
 */
public class MyObjectBox {
  /**
   * Returns the BoxStoreBuilder without building it, so the caller can still set options before
   * creating the store. Each entity(...) call registers the info object, and with it the cursor
   * factory, for one type; this list and the helper calls in getModel() name the same ten types.
   */
  public static BoxStoreBuilder builder() {
    // The schema bytes are the constructor argument, so the model must be complete before any
    // entity is registered.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(Address_.__INSTANCE);
    builder.entity(BookedTrip_.__INSTANCE);
    builder.entity(FundingPurpose_.__INSTANCE);
    builder.entity(MobilityAid_.__INSTANCE);
    builder.entity(PaymentMethod_.__INSTANCE);
    builder.entity(PaymentTransaction_.__INSTANCE);
    builder.entity(RidePurpose_.__INSTANCE);
    builder.entity(SystemConfig_.__INSTANCE);
    builder.entity(User_.__INSTANCE);
    builder.entity(UserDefaultPaymentMethod_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity number, 21, is the highest used below: FundingPurpose declares id(21, ...)
    // with the same long, so this pair repeats that entity's own identifiers.
    modelBuilder.lastEntityId(21, 944992181182353124L);
    modelBuilder.lastIndexId(0, 0L);
    // No buildEntity method below declares a relation, yet the last relation number, 4, is still
    // recorded with its long.
    modelBuilder.lastRelationId(4, 2841697732183045045L);

    // Each helper adds one entity to the shared modelBuilder and ends it with entityDone() before
    // the next helper starts. The call order does not follow entity numbers: User has number 1 but
    // is built ninth.
    buildEntityAddress(modelBuilder);
    buildEntityBookedTrip(modelBuilder);
    buildEntityFundingPurpose(modelBuilder);
    buildEntityMobilityAid(modelBuilder);
    buildEntityPaymentMethod(modelBuilder);
    buildEntityPaymentTransaction(modelBuilder);
    buildEntityRidePurpose(modelBuilder);
    buildEntitySystemConfig(modelBuilder);
    buildEntityUser(modelBuilder);
    buildEntityUserDefaultPaymentMethod(modelBuilder);
    // build() serializes everything added so far, so it runs after all ten helpers and the bytes
    // cover every type that builder() registers.
    return modelBuilder.build();
  }

  /**
   * Address has entity number 16. Its property numbers run 1 to 20 without gaps, so
   * lastPropertyId(20, ...) names contentDescription, the last one declared.
   */
  private static void buildEntityAddress(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Address");
    // lastPropertyId carries the same number and long as the highest-numbered property; here both
    // are 20, and the long is repeated on contentDescription.
    entityBuilder.id(16, 7932732000288810407L).lastPropertyId(20, 6101359750963960979L);
    // The type codes line up with the Java types given in PaymentMethod_: 6 goes with long, 9 with
    // String, 5 with int and 1 with boolean. Property flags(1) appears only on the first property
    // of each entity; in PaymentMethod_ that property is the one passed as the id.
    entityBuilder.property("id", 6).id(1, 6977427799155861561L)
        .flags(1);
    entityBuilder.property("type", 5).id(2, 3332523981867971055L);
    entityBuilder.property("idOnServer", 5).id(3, 273442549581217655L)
        .flags(2);
    entityBuilder.property("name", 9).id(4, 8234527011038690983L);
    entityBuilder.property("label", 9).id(5, 2001644293798120790L);
    entityBuilder.property("note", 9).id(6, 4698167499379694771L);
    entityBuilder.property("code", 9).id(7, 1426125263317866004L);
    entityBuilder.property("latitude", 8).id(8, 5418741063073745369L)
        .flags(2);
    entityBuilder.property("longitude", 8).id(9, 3284436343725546138L)
        .flags(2);
    entityBuilder.property("streetNumber", 9).id(10, 7890845231230805045L);
    entityBuilder.property("street", 9).id(11, 7190001248106776262L);
    entityBuilder.property("city", 9).id(12, 6386534266482157186L);
    entityBuilder.property("postalCode", 9).id(13, 4439805584411291882L);
    entityBuilder.property("county", 9).id(14, 5941190938563146289L);
    entityBuilder.property("state", 9).id(15, 7965201698728903828L);
    entityBuilder.property("country", 9).id(16, 6584012767570728146L);
    entityBuilder.property("addressLine", 9).id(17, 9136025880574144395L);
    entityBuilder.property("fullAddress", 9).id(18, 3253415547546043253L);
    entityBuilder.property("googlePlaceId", 9).id(19, 5688771694592525644L);
    entityBuilder.property("contentDescription", 9).id(20, 6101359750963960979L);
    entityBuilder.entityDone();
  }

  /**
   * BookedTrip declares its properties in an order unrelated to their numbers: id is 21, type is
   * 29 and extendedWindow is 1. Number 32 is unused, and lastPropertyId points to 36, driverName.
   */
  private static void buildEntityBookedTrip(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookedTrip");
    entityBuilder.id(15, 8888525142182373069L).lastPropertyId(36, 7285372413779692282L);
    entityBuilder.property("id", 6).id(21, 4557958367386363638L)
        .flags(1);
    entityBuilder.property("type", 5).id(29, 6599250025427990811L);
    entityBuilder.property("extendedWindow", 1).id(1, 2502044338930916854L)
        .flags(2);
    entityBuilder.property("cancellable", 1).id(2, 812098685821748168L)
        .flags(2);
    entityBuilder.property("vehicleStatus", 5).id(3, 1416540262199432501L)
        .flags(2);
    entityBuilder.property("willcallStatus", 5).id(4, 7517080460229710252L)
        .flags(2);
    entityBuilder.property("rating", 9).id(5, 3277154957819631110L)
        .flags(2);
    entityBuilder.property("tripId", 9).id(6, 16934811571820583L);
    entityBuilder.property("pickupLocation", 9).id(22, 798672153837169491L)
        .flags(2);
    entityBuilder.property("dropoffLocation", 9).id(23, 8156306168325215083L)
        .flags(2);
    entityBuilder.property("pickupRequested", 1).id(7, 5210404227517745217L)
        .flags(2);
    entityBuilder.property("earliestPickupTimeIso8601", 9).id(8, 5483145757090879410L);
    entityBuilder.property("latestPickupTimeIso8601", 9).id(9, 4047973849493736107L);
    entityBuilder.property("earliestDropoffTimeIso8601", 9).id(10, 7493416737049904379L);
    entityBuilder.property("latestDropoffTimeIso8601", 9).id(11, 3906441693104796986L);
    entityBuilder.property("status", 5).id(12, 1875974643563902688L)
        .flags(2);
    entityBuilder.property("costAmount", 9).id(24, 5482721097661638517L)
        .flags(2);
    entityBuilder.property("pickupTime", 9).id(13, 5137614628662027636L);
    entityBuilder.property("dropoffTime", 9).id(14, 4202674653303636668L);
    entityBuilder.property("funding", 9).id(25, 3703209772880770771L)
        .flags(2);
    entityBuilder.property("personalAssistant", 1).id(15, 6882554596650120708L)
        .flags(2);
    entityBuilder.property("companions", 5).id(16, 6429116483520166309L)
        .flags(2);
    entityBuilder.property("children", 5).id(17, 8918142934064676268L)
        .flags(2);
    entityBuilder.property("otherPassengers", 5).id(18, 4930809261434369462L)
        .flags(2);
    entityBuilder.property("pickupNote", 9).id(19, 1458277446994642858L);
    entityBuilder.property("dropoffNote", 9).id(20, 2895747036694255809L);
    entityBuilder.property("mobilityAidLabel", 9).id(26, 6141960440128340647L);
    entityBuilder.property("mobilityAidCode", 9).id(28, 6863276096313302929L);
    entityBuilder.property("paymentMethod", 9).id(27, 5978905650278955427L)
        .flags(2);
    entityBuilder.property("isNextTrip", 1).id(30, 3615001977210484705L);
    entityBuilder.property("updatedTimeMillis", 6).id(31, 1761525411084395038L)
        .flags(2);
    entityBuilder.property("isSyncedWithServer", 1).id(33, 1512547108727359982L)
        .flags(2);
    entityBuilder.property("transportationProvider", 9).id(34, 2646075774489897117L);
    entityBuilder.property("vehiclePublicId", 9).id(35, 3459627176234378621L);
    entityBuilder.property("driverName", 9).id(36, 7285372413779692282L);
    entityBuilder.entityDone();
  }

  /**
   * FundingPurpose has the highest entity number, 21, which matches lastEntityId in getModel().
   * Its key is mainId, the long with flags(1); the property named id is a separate int value.
   */
  private static void buildEntityFundingPurpose(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FundingPurpose");
    entityBuilder.id(21, 944992181182353124L).lastPropertyId(7, 8890689455146531982L);
    entityBuilder.property("mainId", 6).id(1, 228145745966309874L)
        .flags(1);
    entityBuilder.property("id", 5).id(2, 1574129638765531444L);
    entityBuilder.property("fundingSourceName", 9).id(3, 2831169674361473171L);
    entityBuilder.property("timFundingSource18", 9).id(4, 7706892568677083373L);
    entityBuilder.property("validFrom", 9).id(5, 8741006207246244990L);
    entityBuilder.property("validUntil", 9).id(6, 3847928128335003168L);
    entityBuilder.property("minimumAdvanceBookingMinutes", 5).id(7, 8890689455146531982L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * MobilityAid's three properties take numbers 1 to 3 in declaration order, the simplest layout
   * in this model.
   */
  private static void buildEntityMobilityAid(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MobilityAid");
    entityBuilder.id(2, 4648491158697052275L).lastPropertyId(3, 2168125971301792140L);
    entityBuilder.property("id", 6).id(1, 4536838014906830349L)
        .flags(1);
    entityBuilder.property("code", 9).id(2, 3653845944514757143L);
    entityBuilder.property("label", 9).id(3, 2168125971301792140L);
    entityBuilder.entityDone();
  }

  /**
   * PaymentMethod has entity number 10, the same value PaymentMethod_ keeps as __ENTITY_ID. Its
   * property numbers are 1, 2, 3, 7 and 9, exactly those passed to the Property constructors in
   * PaymentMethod_, while lastPropertyId records 10. The numbers need not be contiguous, and the
   * last one recorded need not belong to a declared property.
   */
  private static void buildEntityPaymentMethod(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PaymentMethod");
    entityBuilder.id(10, 6999111885427595560L).lastPropertyId(10, 8788504424813008565L);
    entityBuilder.property("id", 6).id(1, 7094212525977228379L)
        .flags(1);
    entityBuilder.property("name", 9).id(2, 4951539501709187065L);
    entityBuilder.property("provider", 9).id(3, 7032649626800002396L);
    entityBuilder.property("idFromServer", 5).id(7, 5334368305661338506L);
    entityBuilder.property("valid", 1).id(9, 2153227174308709160L);
    entityBuilder.entityDone();
  }

  /**
   * PaymentTransaction (number 9) declares amount with code 5, the int code, yet its cursor passes
   * amount through a long slot in PaymentTransactionCursor.put.
   */
  private static void buildEntityPaymentTransaction(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PaymentTransaction");
    entityBuilder.id(9, 1461321264736758736L).lastPropertyId(5, 636047651963935996L);
    entityBuilder.property("id", 6).id(1, 1163824152449148926L)
        .flags(1);
    entityBuilder.property("referenceName", 9).id(2, 3241049978184441165L);
    entityBuilder.property("timestamp", 9).id(3, 7042780562758525055L);
    entityBuilder.property("currency", 9).id(4, 1736276135397314022L);
    entityBuilder.property("amount", 5).id(5, 636047651963935996L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * RidePurpose stores idOnServer as a String (code 9), unlike Address and User, where idOnServer
   * has code 5.
   */
  private static void buildEntityRidePurpose(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RidePurpose");
    entityBuilder.id(19, 8907348998429833913L).lastPropertyId(3, 8309492840338009948L);
    entityBuilder.property("id", 6).id(1, 3902164778296270012L)
        .flags(1);
    entityBuilder.property("idOnServer", 9).id(2, 4631402514376587904L);
    entityBuilder.property("value", 9).id(3, 8309492840338009948L);
    entityBuilder.entityDone();
  }

  /**
   * SystemConfig is the only entity that also sets a flag on the entity builder itself rather than
   * on a property. Its property numbers reach 40 (agencyName, declared mid-list), and numbers 2
   * and 24 to 29 are unused.
   */
  private static void buildEntitySystemConfig(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SystemConfig");
    entityBuilder.id(6, 6560536332162736055L).lastPropertyId(40, 6451234717899639532L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 8576930287443956458L)
        .flags(1);
    entityBuilder.property("supportMobilityAids", 1).id(5, 7006583335222615473L);
    entityBuilder.property("vehicleStatusCutoffMinutes", 5).id(4, 68057604201640298L)
        .flags(2);
    entityBuilder.property("braintreeEnvironment", 9).id(6, 9140191200135383093L);
    entityBuilder.property("braintreePublicKey", 9).id(7, 1939229430623488815L);
    entityBuilder.property("braintreeTokenizationKey", 9).id(8, 3869385746120438763L);
    entityBuilder.property("agencyPhoneNumber", 9).id(3, 2477391883496866381L);
    entityBuilder.property("agencyName", 9).id(40, 6451234717899639532L);
    entityBuilder.property("orderTimeBufferMinutes", 5).id(9, 6220278469160476665L)
        .flags(2);
    entityBuilder.property("orderLimitDays", 5).id(10, 1326562403099241781L)
        .flags(2);
    entityBuilder.property("operationalHistoryDays", 5).id(11, 3799919579495984813L)
        .flags(2);
    entityBuilder.property("cancelDenyMinutes", 5).id(12, 6482740127556205891L)
        .flags(2);
    entityBuilder.property("pickupRequiresValidation", 1).id(13, 3776955319404393457L)
        .flags(2);
    entityBuilder.property("dropoffRequiresValidation", 1).id(14, 4961779798712243275L)
        .flags(2);
    entityBuilder.property("enabledPaymentProviders", 9).id(36, 1049172517040344298L)
        .flags(2);
    entityBuilder.property("maxCompanions", 5).id(15, 333938199480231208L)
        .flags(2);
    entityBuilder.property("maxChildren", 5).id(16, 5666886153331062272L)
        .flags(2);
    entityBuilder.property("maxOtherPassengers", 5).id(17, 8940805940841471620L)
        .flags(2);
    entityBuilder.property("maxPersonalAssistants", 5).id(18, 1378346182480732579L)
        .flags(2);
    entityBuilder.property("externalGeocodingAllowed", 1).id(19, 924341796447068337L)
        .flags(2);
    entityBuilder.property("bookNowEnabled", 1).id(39, 3118225323985882208L)
        .flags(2);
    entityBuilder.property("extendedWindowMessageVersion", 9).id(23, 4875819100914385728L);
    entityBuilder.property("tripRatingEnabled", 1).id(20, 8060111636011634100L)
        .flags(2);
    entityBuilder.property("tripRatingMinValue", 5).id(21, 5105921697973527773L)
        .flags(2);
    entityBuilder.property("tripRatingMaxValue", 5).id(22, 7498515203408417945L)
        .flags(2);
    entityBuilder.property("googlePlacesSessionToken", 9).id(30, 8822573117404145309L);
    entityBuilder.property("googlePlacesSearchStringOffset", 5).id(31, 8970219258242012302L)
        .flags(2);
    entityBuilder.property("googlePlacesRadius", 5).id(32, 332606228281959884L)
        .flags(2);
    entityBuilder.property("googlePlacesApiKey", 9).id(33, 6724321732608210065L);
    entityBuilder.property("googlePlacesCenterLatitude", 8).id(34, 8086985649020917314L)
        .flags(2);
    entityBuilder.property("googlePlacesCenterLongitude", 8).id(35, 687089800321199184L)
        .flags(2);
    entityBuilder.property("showDriverName", 1).id(38, 130128127666525071L)
        .flags(2);
    entityBuilder.property("isGoogleAddressSearchEnabled", 1).id(37, 1425300989993761297L);
    entityBuilder.entityDone();
  }

  /**
   * User's property numbers stop at 19 while lastPropertyId records 20, and numbers 3, 9 to 12 and
   * 15 are not used.
   */
  private static void buildEntityUser(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
    entityBuilder.id(1, 7071398449171693735L).lastPropertyId(20, 6578996160261479196L);
    entityBuilder.property("id", 6).id(1, 3024851307960634471L)
        .flags(1);
    entityBuilder.property("idOnServer", 5).id(2, 6585645261608741945L)
        .flags(2);
    entityBuilder.property("fullName", 9).id(13, 9128603297924509058L);
    entityBuilder.property("loginName", 9).id(14, 6932804831598080978L);
    entityBuilder.property("email", 9).id(4, 1300993823021822409L);
    entityBuilder.property("phoneNumber", 9).id(5, 1940135406768982420L);
    entityBuilder.property("phoneNumberFormatted", 9).id(16, 3766350069969212456L);
    entityBuilder.property("addressesAllowed", 1).id(6, 2497095009205666327L);
    entityBuilder.property("cancelsAllowed", 1).id(7, 6367088377861509340L);
    entityBuilder.property("bookingsAllowed", 1).id(8, 1355354589796202906L);
    entityBuilder.property("currencyName", 9).id(17, 3934259764673468266L);
    entityBuilder.property("balance", 8).id(18, 7256372616092097976L)
        .flags(2);
    entityBuilder.property("mobilityAid", 9).id(19, 2092437022186664887L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * UserDefaultPaymentMethod ties a user to a payment method only by value, through userEmail and
   * an int defaultPaymentMethodID; no relation is declared.
   */
  private static void buildEntityUserDefaultPaymentMethod(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserDefaultPaymentMethod");
    entityBuilder.id(12, 8910549995622797602L).lastPropertyId(3, 6042474037509999879L);
    entityBuilder.property("id", 6).id(1, 207106765989586024L)
        .flags(1);
    entityBuilder.property("userEmail", 9).id(2, 3717006285038458117L);
    entityBuilder.property("defaultPaymentMethodID", 5).id(3, 6042474037509999879L);
    entityBuilder.entityDone();
  }
}

/*
 * Runs a prepared query against the order cache database and turns cursor rows into entities, as a
 * Callable whose result depends on variant. With variant 0, call reads only the first row into one
 * DbOrderEntity, or returns null when no row matches. Any other variant delegates to
 * loadOrdersWithBusinesses, which walks every row and pairs each order with the business columns
 * on the same row in a LinkedHashMap. Both paths decode JSON-backed columns with JsonCodec, map
 * the stored type text onto OrderType and the status text through OrderDaoImpl.toOrderStatus, and
 * close the cursor in a finally block. The shared query is released only from finalize, not after
 * a call.
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entities.DbBusinessEntity;
import app.cache.entities.DbOrderEntity;
import app.cache.entities.DbTimeslotEntity;
import app.callbacks.AmbiguousColumnResolver;
import app.callbacks.RoomSQLiteQuery;
import app.cursor.CursorUtil;
import app.db.util.DBUtil;
import app.model.OrderStatus;
import app.model.OrderType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call returns Object: a DbOrderEntity or null for variant 0, and
 * a LinkedHashMap of orders to businesses otherwise. Callers must cast to match the variant they
 * constructed with.
 */
public final class OrderQuery implements Callable {
   // 0: single order, otherwise: orders mapped to their businesses
   public final int variant;
   /**
    * Prepared statement run by both read paths. It stays usable across repeated calls because
    * nothing here releases it before finalize.
    */
   public final RoomSQLiteQuery query;
   /**
    * Supplies the database handle for the cursor and the status conversion applied to every row.
    */
   public final OrderDaoImpl dao;

   /**
    * Only stores the three values; no query runs until call.
    */
   public OrderQuery(OrderDaoImpl dao, RoomSQLiteQuery query, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Reads every row of the result. Each row yields one order, and the same row's business columns
    * are decoded into the order's value, or null when they are all null. Orders are decoded the
    * same way as in call's variant 0 branch, but here column positions come from a resolver
    * because both tables share column names.
    */
   public LinkedHashMap<DbOrderEntity, DbBusinessEntity> loadOrdersWithBusinesses() {
      // The cursor opened here is closed by the finally block, also when a row fails to convert
      // and an exception escapes mid-loop.
      Cursor cursor = DBUtil.query(OrderDaoImpl.databaseOf(this.dao), this.query, false);

      try {
         // Row 0 of the returned array is read as the cursor positions of the order columns, and
         // row 1 as those of the business columns, each in the order listed. Names such as phone,
         // created_at, currency_code and business_id appear in both lists, and a plain lookup by
         // name could not tell the two copies apart. For example, phone is read from
         // columnIndexes[0][21] for the order and from columnIndexes[1][4] for the business.
         int[][] columnIndexes = AmbiguousColumnResolver.resolve(
            cursor.getColumnNames(),
            new String[][]{
               new String[]{
                  "id",
                  "user_id",
                  "user_name",
                  "business_id",
                  "merchant_id",
                  "order_no",
                  "type",
                  "number",
                  "status",
                  "currency_code",
                  "subtotal",
                  "total",
                  "timeslot",
                  "created_at",
                  "updated_at",
                  "items",
                  "adjustments",
                  "payments",
                  "source",
                  "delivery_address",
                  "basket_notes",
                  "phone",
                  "email",
                  "comment",
                  "deliveryNotes"
               },
               new String[]{
                  "business_id",
                  "currency_code",
                  "created_at",
                  "updated_at",
                  "phone",
                  "creator_user",
                  "name",
                  "merchant",
                  "short_link",
                  "categories",
                  "bio",
                  "price_level",
                  "featured_image",
                  "logo_image",
                  "media_links",
                  "services",
                  "menu_setting_show_photo",
                  "menu_setting_price_type",
                  "menu_setting_discount_percentage",
                  "timezone",
                  "location_type",
                  "location_coordinates",
                  "address",
                  "place_index",
                  "website",
                  "additionalPhone",
                  "enabled_sms_integration",
                  "chat_link",
                  "instagram",
                  "facebook",
                  "youtube",
                  "stripe_region",
                  "currency_symbol",
                  "rating",
                  "rating_signals",
                  "menu_type",
                  "menu_web_link",
                  "pdf_menu_url",
                  "benefit_promo_offers",
                  "benefit_cashless_payments",
                  "benefit_pre_order",
                  "order_fun_eat_in",
                  "order_fun_pick_up",
                  "order_fun_delivery",
                  "order_count",
                  "approved",
                  "premium",
                  "partner",
                  "enabled",
                  "sid",
                  "ordering_paused",
                  "can_order",
                  "media",
                  "reviews_count",
                  "last_active",
                  "country_code",
                  "country_name",
                  "external_services"
               }
            }
         );
         // Insertion order is kept, so iterating the result follows the cursor's row order, and
         // the first put for a key fixes its position.
         LinkedHashMap<DbOrderEntity, DbBusinessEntity> result = new LinkedHashMap<>();

         // An empty cursor skips the loop and returns an empty map, not null.
         while (cursor.moveToNext()) {
            String id = cursor.getString(columnIndexes[0][0]);
            String userId = cursor.getString(columnIndexes[0][1]);
            String userName = cursor.getString(columnIndexes[0][2]);
            String businessId = cursor.getString(columnIndexes[0][3]);
            String merchantId = cursor.getString(columnIndexes[0][4]);
            int orderNo = cursor.getInt(columnIndexes[0][5]);
            // A null type value would throw NullPointerException from hashCode before reaching the
            // enum check below.
            String typeValue = cursor.getString(columnIndexes[0][6]);
            // Stays -1 when no known string matches, which sends the next switch to its default
            // branch and throws.
            byte typeCase = -1;
            // Each case is picked by hashCode and then confirmed with equals, so a different
            // string that happens to share a hash still leaves typeCase at -1.
            switch (typeValue.hashCode()) {
               case -1904610628:
                  if (!typeValue.equals("PickUp")) {
                     break;
                  }

                  typeCase = 0;
                  break;
               case 66726525:
                  if (!typeValue.equals("EatIn")) {
                     break;
                  }

                  typeCase = 1;
                  break;
               case 888111124:
                  if (!typeValue.equals("Delivery")) {
                     break;
                  }

                  typeCase = 2;
            }

            OrderType type;
            // Maps the matched index to the enum. For example, "EatIn" sets typeCase 1 and yields
            // OrderType.EatIn, while "eatin" or any other spelling stays -1 and throws. The
            // exception aborts the whole load, and the finally block still closes the cursor.
            switch (typeCase) {
               case 0:
                  type = OrderType.PickUp;
                  break;
               case 1:
                  type = OrderType.EatIn;
                  break;
               case 2:
                  type = OrderType.Delivery;
                  break;
               default:
                  throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + typeValue);
            }

            int number = cursor.getInt(columnIndexes[0][7]);
            // Status text conversion is delegated to the dao, so its rules for unknown values
            // apply to every row here.
            OrderStatus status = OrderDaoImpl.toOrderStatus(this.dao, cursor.getString(columnIndexes[0][8]));
            String currencyCode = cursor.getString(columnIndexes[0][9]);
            int subtotal = cursor.getInt(columnIndexes[0][10]);
            int total = cursor.getInt(columnIndexes[0][11]);
            String timeslotJson;
            // Checked first so that a null timeslot column becomes a null entity instead of being
            // handed to the decoder.
            if (cursor.isNull(columnIndexes[0][12])) {
               timeslotJson = null;
            } else {
               timeslotJson = cursor.getString(columnIndexes[0][12]);
            }

            DbTimeslotEntity timeslot;
            if (timeslotJson == null) {
               timeslot = null;
            } else {
               timeslot = JsonCodec.decodeObject(timeslotJson);
            }

            String createdAt = cursor.getString(columnIndexes[0][13]);
            String updatedAt = cursor.getString(columnIndexes[0][14]);
            // Unlike timeslot, these three list columns go straight to their decoders without a
            // null check, so the decoders' handling of a null string applies.
            List items = JsonCodec.decodeEvents(cursor.getString(columnIndexes[0][15]));
            List adjustments = JsonCodec.decodeAddresses(cursor.getString(columnIndexes[0][16]));
            List payments = JsonCodec.decodeWidgets(cursor.getString(columnIndexes[0][17]));
            String source = cursor.getString(columnIndexes[0][18]);
            String deliveryAddress = cursor.getString(columnIndexes[0][19]);
            String basketNotes = cursor.getString(columnIndexes[0][20]);
            String phone = cursor.getString(columnIndexes[0][21]);
            String email = cursor.getString(columnIndexes[0][22]);
            String comment = cursor.getString(columnIndexes[0][23]);
            String deliveryNotes = cursor.getString(columnIndexes[0][24]);
            // The order is built before the business check, so every row contributes an order even
            // when its business part is empty.
            DbOrderEntity order = new DbOrderEntity(
               id, userId, userName, businessId, merchantId, orderNo, type, number, status, currencyCode, subtotal, total, timeslot, createdAt, updatedAt, items, adjustments, payments, source, deliveryAddress, basketNotes, phone, email, comment, deliveryNotes
            );
            // every business column is null: the order has no business row
            if (cursor.isNull(columnIndexes[1][0])
               && cursor.isNull(columnIndexes[1][1])
               && cursor.isNull(columnIndexes[1][2])
               && cursor.isNull(columnIndexes[1][3])
               && cursor.isNull(columnIndexes[1][4])
               && cursor.isNull(columnIndexes[1][5])
               && cursor.isNull(columnIndexes[1][6])
               && cursor.isNull(columnIndexes[1][7])
               && cursor.isNull(columnIndexes[1][8])
               && cursor.isNull(columnIndexes[1][9])
               && cursor.isNull(columnIndexes[1][10])
               && cursor.isNull(columnIndexes[1][11])
               && cursor.isNull(columnIndexes[1][12])
               && cursor.isNull(columnIndexes[1][13])
               && cursor.isNull(columnIndexes[1][14])
               && cursor.isNull(columnIndexes[1][15])
               && cursor.isNull(columnIndexes[1][16])
               && cursor.isNull(columnIndexes[1][17])
               && cursor.isNull(columnIndexes[1][18])
               && cursor.isNull(columnIndexes[1][19])
               && cursor.isNull(columnIndexes[1][20])
               && cursor.isNull(columnIndexes[1][21])
               && cursor.isNull(columnIndexes[1][22])
               && cursor.isNull(columnIndexes[1][23])
               && cursor.isNull(columnIndexes[1][24])
               && cursor.isNull(columnIndexes[1][25])
               && cursor.isNull(columnIndexes[1][26])
               && cursor.isNull(columnIndexes[1][27])
               && cursor.isNull(columnIndexes[1][28])
               && cursor.isNull(columnIndexes[1][29])
               && cursor.isNull(columnIndexes[1][30])
               && cursor.isNull(columnIndexes[1][31])
               && cursor.isNull(columnIndexes[1][32])
               && cursor.isNull(columnIndexes[1][33])
               && cursor.isNull(columnIndexes[1][34])
               && cursor.isNull(columnIndexes[1][35])
               && cursor.isNull(columnIndexes[1][36])
               && cursor.isNull(columnIndexes[1][37])
               && cursor.isNull(columnIndexes[1][38])
               && cursor.isNull(columnIndexes[1][39])
               && cursor.isNull(columnIndexes[1][40])
               && cursor.isNull(columnIndexes[1][41])
               && cursor.isNull(columnIndexes[1][42])
               && cursor.isNull(columnIndexes[1][43])
               && cursor.isNull(columnIndexes[1][44])
               && cursor.isNull(columnIndexes[1][45])
               && cursor.isNull(columnIndexes[1][46])
               && cursor.isNull(columnIndexes[1][47])
               && cursor.isNull(columnIndexes[1][48])
               && cursor.isNull(columnIndexes[1][49])
               && cursor.isNull(columnIndexes[1][50])
               && cursor.isNull(columnIndexes[1][51])
               && cursor.isNull(columnIndexes[1][52])
               && cursor.isNull(columnIndexes[1][53])
               && cursor.isNull(columnIndexes[1][54])
               && cursor.isNull(columnIndexes[1][55])
               && cursor.isNull(columnIndexes[1][56])
               && cursor.isNull(columnIndexes[1][57])) {
               // Unlike the business path below, this put does not check containsKey first.
               result.put(order, null);
               continue;
            }

            // Reached when at least one business column is non-null. A row with only some of them
            // non-null still builds a full business entity from whatever each getter returns.
            String bizId = cursor.getString(columnIndexes[1][0]);
            String bizCurrencyCode = cursor.getString(columnIndexes[1][1]);
            String bizCreatedAt = cursor.getString(columnIndexes[1][2]);
            String bizUpdatedAt = cursor.getString(columnIndexes[1][3]);
            String bizPhone = cursor.getString(columnIndexes[1][4]);
            String creatorUser = cursor.getString(columnIndexes[1][5]);
            String name = cursor.getString(columnIndexes[1][6]);
            String merchant = cursor.getString(columnIndexes[1][7]);
            String shortLink = cursor.getString(columnIndexes[1][8]);
            // Categories, media links and services are stored as encoded text and decoded into
            // lists on each read.
            List categories = JsonCodec.decodeStringList(cursor.getString(columnIndexes[1][9]));
            String bio = cursor.getString(columnIndexes[1][10]);
            int priceLevel = cursor.getInt(columnIndexes[1][11]);
            String featuredImage = cursor.getString(columnIndexes[1][12]);
            String logoImage = cursor.getString(columnIndexes[1][13]);
            List mediaLinks = JsonCodec.decodeStringList(cursor.getString(columnIndexes[1][14]));
            List services = JsonCodec.decodeStringList(cursor.getString(columnIndexes[1][15]));
            // Flags are stored as integers and read as not equal to zero: 1 gives true, 0 gives
            // false, and any other non-zero value such as 2 also gives true.
            boolean menuShowPhoto = cursor.getInt(columnIndexes[1][16]) != 0;
            String menuPriceType = cursor.getString(columnIndexes[1][17]);
            int menuDiscountPercentage = cursor.getInt(columnIndexes[1][18]);
            String timezone = cursor.getString(columnIndexes[1][19]);
            String locationType = cursor.getString(columnIndexes[1][20]);
            // Coordinates go through decodeStrings rather than the decodeStringList used for
            // categories.
            List locationCoordinates = JsonCodec.decodeStrings(cursor.getString(columnIndexes[1][21]));
            String address = cursor.getString(columnIndexes[1][22]);
            int placeIndex = cursor.getInt(columnIndexes[1][23]);
            String website = cursor.getString(columnIndexes[1][24]);
            String additionalPhone = cursor.getString(columnIndexes[1][25]);
            boolean smsIntegrationEnabled = cursor.getInt(columnIndexes[1][26]) != 0;
            String chatLink = cursor.getString(columnIndexes[1][27]);
            String instagram = cursor.getString(columnIndexes[1][28]);
            String facebook = cursor.getString(columnIndexes[1][29]);
            String youtube = cursor.getString(columnIndexes[1][30]);
            String stripeRegion = cursor.getString(columnIndexes[1][31]);
            String currencySymbol = cursor.getString(columnIndexes[1][32]);
            // Rating and rating signals are read as doubles. Every other numeric business column
            // is read as an int, except last_active.
            double rating = cursor.getDouble(columnIndexes[1][33]);
            double ratingSignals = cursor.getDouble(columnIndexes[1][34]);
            String menuType = cursor.getString(columnIndexes[1][35]);
            String menuWebLink = cursor.getString(columnIndexes[1][36]);
            String pdfMenuUrl = cursor.getString(columnIndexes[1][37]);
            boolean promoOffers = cursor.getInt(columnIndexes[1][38]) != 0;
            boolean cashlessPayments = cursor.getInt(columnIndexes[1][39]) != 0;
            boolean preOrder = cursor.getInt(columnIndexes[1][40]) != 0;
            boolean eatIn = cursor.getInt(columnIndexes[1][41]) != 0;
            boolean pickUp = cursor.getInt(columnIndexes[1][42]) != 0;
            boolean delivery = cursor.getInt(columnIndexes[1][43]) != 0;
            int orderCount = cursor.getInt(columnIndexes[1][44]);
            boolean approved = cursor.getInt(columnIndexes[1][45]) != 0;
            boolean premium = cursor.getInt(columnIndexes[1][46]) != 0;
            boolean partner = cursor.getInt(columnIndexes[1][47]) != 0;
            boolean enabled = cursor.getInt(columnIndexes[1][48]) != 0;
            int sid = cursor.getInt(columnIndexes[1][49]);
            boolean orderingPaused = cursor.getInt(columnIndexes[1][50]) != 0;
            boolean canOrder = cursor.getInt(columnIndexes[1][51]) != 0;
            String media = cursor.getString(columnIndexes[1][52]);
            int reviewsCount = cursor.getInt(columnIndexes[1][53]);
            // Boxed so that a null column stays null instead of being read as 0.
            Long lastActive;
            if (cursor.isNull(columnIndexes[1][54])) {
               lastActive = null;
            } else {
               lastActive = cursor.getLong(columnIndexes[1][54]);
            }

            String countryCode = cursor.getString(columnIndexes[1][55]);
            String countryName = cursor.getString(columnIndexes[1][56]);
            // The last business column. It is index 57, matching the 58 names in the second
            // resolver list.
            List externalServices = JsonCodec.decodeItems(cursor.getString(columnIndexes[1][57]));
            // Constructor argument order differs from the read order. bizPhone, read fifth, is
            // passed after website; bizCurrencyCode follows stripeRegion; and bizCreatedAt and
            // bizUpdatedAt follow enabled. Keep matching arguments by variable rather than by
            // position when columns change.
            DbBusinessEntity business = new DbBusinessEntity(
               bizId,
               creatorUser,
               name,
               merchant,
               shortLink,
               categories,
               bio,
               priceLevel,
               featuredImage,
               logoImage,
               mediaLinks,
               services,
               menuShowPhoto,
               menuPriceType,
               menuDiscountPercentage,
               timezone,
               locationType,
               locationCoordinates,
               address,
               placeIndex,
               website,
               bizPhone,
               additionalPhone,
               smsIntegrationEnabled,
               chatLink,
               instagram,
               facebook,
               youtube,
               stripeRegion,
               bizCurrencyCode,
               currencySymbol,
               rating,
               ratingSignals,
               menuType,
               menuWebLink,
               pdfMenuUrl,
               promoOffers,
               cashlessPayments,
               preOrder,
               eatIn,
               pickUp,
               delivery,
               orderCount,
               approved,
               premium,
               partner,
               enabled,
               bizCreatedAt,
               bizUpdatedAt,
               sid,
               orderingPaused,
               canOrder,
               media,
               reviewsCount,
               lastActive,
               countryCode,
               countryName,
               externalServices
            );
            // Relies on DbOrderEntity equality. When an equal order is already a key, the business
            // from this later row is dropped, and the first pairing and its position are kept.
            if (result.containsKey(order)) {
               continue;
            }

            result.put(order, business);
         }

         // Values can be null, so a null from get does not tell an absent order from one with no
         // business; use containsKey to tell them apart.
         return result;
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Object call() {
      // Variant 0 reads one order; every other value, including negatives, takes the default
      // branch.
      switch(this.variant) {
      case 0: {
         // Closed by the finally block below, whether the branch returns null, returns an entity
         // or throws.
         Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
         try {
            // Columns are located by name once, before any row is read. With only order columns in
            // this result, there is no name clash to resolve.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
            int orderNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_no");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_code");
            int subtotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int timeslotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeslot");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            int adjustmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adjustments");
            int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int deliveryAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_address");
            int basketNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basket_notes");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int deliveryNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryNotes");
            // An empty result returns null; the finally block still closes the cursor.
            if (!cursor.moveToFirst()) {
               return null;
            }

            // Only the first row is decoded, and any further rows are ignored.
            String id = cursor.getString(idIndex);
            String userId = cursor.getString(userIdIndex);
            String userName = cursor.getString(userNameIndex);
            String businessId = cursor.getString(businessIdIndex);
            String merchantId = cursor.getString(merchantIdIndex);
            int orderNo = cursor.getInt(orderNoIndex);
            String typeValue = cursor.getString(typeIndex);
            OrderType type;
            // Accepts the same three spellings as the map path. A null value throws
            // NullPointerException from the string switch, and any other text throws
            // IllegalArgumentException.
            switch (typeValue) {
               case "PickUp":
                  type = OrderType.PickUp;
                  break;
               case "EatIn":
                  type = OrderType.EatIn;
                  break;
               case "Delivery":
                  type = OrderType.Delivery;
                  break;
               default:
                  throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + typeValue);
            }

            int number = cursor.getInt(numberIndex);
            // Same dao conversion as the map path, so both paths agree on status values.
            OrderStatus status = OrderDaoImpl.toOrderStatus(this.dao, cursor.getString(statusIndex));
            String currencyCode = cursor.getString(currencyCodeIndex);
            int subtotal = cursor.getInt(subtotalIndex);
            int total = cursor.getInt(totalIndex);
            String timeslotJson;
            // As in the map path, a null timeslot column is never passed to the decoder.
            if (cursor.isNull(timeslotIndex)) {
               timeslotJson = null;
            } else {
               timeslotJson = cursor.getString(timeslotIndex);
            }

            DbTimeslotEntity timeslot = null;
            if (timeslotJson != null) {
               timeslot = JsonCodec.decodeObject(timeslotJson);
            }

            String createdAt = cursor.getString(createdAtIndex);
            String updatedAt = cursor.getString(updatedAtIndex);
            // These list columns are decoded without a null check, as in the map path.
            List items = JsonCodec.decodeEvents(cursor.getString(itemsIndex));
            List adjustments = JsonCodec.decodeAddresses(cursor.getString(adjustmentsIndex));
            List payments = JsonCodec.decodeWidgets(cursor.getString(paymentsIndex));
            String source = cursor.getString(sourceIndex);
            String deliveryAddress = cursor.getString(deliveryAddressIndex);
            String basketNotes = cursor.getString(basketNotesIndex);
            String phone = cursor.getString(phoneIndex);
            String email = cursor.getString(emailIndex);
            String comment = cursor.getString(commentIndex);
            String deliveryNotes = cursor.getString(deliveryNotesIndex);
            // Built and returned inside try, so the cursor is closed only after every column has
            // been read.
            return new DbOrderEntity(
               id, userId, userName, businessId, merchantId, orderNo, type, number, status, currencyCode, subtotal, total, timeslot, createdAt, updatedAt, items, adjustments, payments, source, deliveryAddress, basketNotes, phone, email, comment, deliveryNotes
            );
         } finally {
            cursor.close();
         }
      }
      default:
         // Returns a map that may be empty but is never null, unlike variant 0.
         return this.loadOrdersWithBusinesses();
      }
   }

   @Override
   public final void finalize() {
      // Both branches call release on the query, so the variant makes no difference here. Because
      // release happens only at finalization, call may run any number of times before then.
      switch(this.variant) {
      case 0:
         this.query.release();
         return;
      default:
         this.query.release();
      }
   }
}

/*
 * Maps a product id string to a fixed record holding that id, a short token string and a price,
 * using three separate in-memory tables kept in static lists. Each static lookup method fills its
 * own list the first time it is called. It then scans that list from the start with String.equals
 * and returns the first record whose id matches, or null when none does. The tables share no
 * state: a lookup through one method never looks at the other two lists, so the caller has to
 * choose the method that matches the kind of product. Records expose their values only through the
 * three public getters, and the class has no setters.
 */
package jp.co.welrovan.chocolat;

import java.util.ArrayList;
import java.util.List;

/**
 * The three instance fields are written only by the constructor and read only by the getters. Each
 * static lookup returns the same cached instance on every call rather than a new object, so all
 * callers asking for one id share one record.
 */
public class PurchaseEvent {
	/**
	 * This is the key the scans compare against, with exact, case-sensitive String.equals. Every
	 * table entry is built from a non-null literal, so the scans never call equals on a null id.
	 */
	private String productId;
	/**
	 * Stored and returned unchanged; nothing in this class reads or interprets it.
	 */
	private String adjustToken;
	/**
	 * Held as a double exactly as written in the table, for example 1080.0 for the heart003 entry.
	 * The class does no rounding or arithmetic on it.
	 */
	private double price;
	
	/**
	 * Cache for the first table, left null until getPurchaseEvent runs. The null check in that
	 * method is the only thing that decides whether the table gets built. Once set, no code in
	 * this class reassigns or clears it.
	 */
	private static List<PurchaseEvent> list = null;
	/**
	 * Cache for the bonus table, filled only by getBonusStoryPurchaseEvent. It stays null for as
	 * long as that method has not been called, whatever calls are made to the other two lookups.
	 */
	private static List<PurchaseEvent> bonusStorylist = null;
	/**
	 * Cache for the side table, filled only by getSideStoryPurchaseEvent and independent of the
	 * other two caches.
	 */
	private static List<PurchaseEvent> sideStorylist = null;
	
	/**
	 * Package-private, so entries are created only in this package, which means only inside the
	 * three lookup tables.
	 */
	PurchaseEvent(String args_productId, String args_adjustToken, double args_price){
		// Assigns the three values as given, with no validation. A null id stored here would make
		// the scans throw when they call equals on it; every entry in the shown tables passes a
		// non-null literal, so the current data never does this.
		this.productId = args_productId;
		this.adjustToken = args_adjustToken;
		this.price = args_price;
	}
	
	/**
	 * Looks up one of the eight entries of the first table by exact id. For example, the id ending
	 * in heart005 walks past the four earlier entries and returns the record priced 3000.0. An id
	 * from the side or bonus tables, an unknown id, or null returns null, because equals with a
	 * null argument is false.
	 */
	static PurchaseEvent getPurchaseEvent(String targetProductId){
		// The table is built on the first call and reused after that. Entries added here are
		// visible only once the list is next rebuilt, which never happens within a process.
		if(null == list){
			// The ArrayList keeps insertion order, and that is the order the scan below visits
			// entries. The eight entries go in with rising prices, from 120.0 up to 9800.0.
			list = new ArrayList<PurchaseEvent>();
			// Each entry pairs an id with its own token and price. A product added in this block
			// can be found only through this method, not through the side or bonus lookups.
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart001",
					"910f3w", 120.0));
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart002",
					"daijdl", 600.0));
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart003",
					"q9sqpr", 1080.0));
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart004",
					"cjnchp", 2000.0));
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart005",
					"dxwpbq", 3000.0));
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart006",
					"bgp2dy", 4800.0));
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart007",
					"dwzomz", 6800.0));
			// This is the last and highest-priced entry of this table at 9800.0, so a lookup for
			// an unknown id compares against it just before returning null.
			list.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_heart008",
					"vlrgri", 9800.0));
		}
		
		// Linear scan in insertion order, so cost grows with table size. If the same id were ever
		// listed twice, the earlier entry would win and the later one could never be returned.
		for(PurchaseEvent pe :list){
			// equals is called on the stored id, not on the argument, so a null argument causes no
			// exception and simply never matches.
			if(pe.getProductId().equals(targetProductId)){
				return pe;
			}
		}
		// Null is the only not-found signal. Callers have to check for it before calling the
		// getters, or they get a NullPointerException.
		return null;
	}
	
	/**
	 * Uses the same lookup pattern as getPurchaseEvent, over a side table of 84 entries in nine
	 * groups: 2_1 to 2_3, 5_1 to 5_3 and 22_1 to 22_3. Each group begins with an entry whose id
	 * ends in _all, followed by numbered entries.
	 */
	static PurchaseEvent getSideStoryPurchaseEvent(String targetProductId){
		// Built lazily on first use, separately from the other two caches. The first call here
		// therefore creates all 84 records, even when only one is wanted.
		if(null == sideStorylist){
			// Order here affects only scan position. Within each group the _all entry comes first,
			// then the numbered entries in ascending order.
			sideStorylist = new ArrayList<PurchaseEvent>();
			// In this data, each _all price equals the sum of the numbered prices in its group.
			// For a 2_x or 5_x group the seven numbered entries give 120 + 240 + 4 × 360 + 480 =
			// 2280.0. Nothing in the code computes or checks this, so changing one numbered price
			// leaves the _all line as written.
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_all",
					"s1r3zb", 2280.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_1",
					"pohoql", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_2",
					"x3iib0", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_3",
					"x14f3w", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_4",
					"i21j84", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_5",
					"v6sana", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_6",
					"avtqm1", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_1_7",
					"4n5f24", 480.0));
			// Group 2_2 repeats the 2_1 prices: 2280.0 for _all, then 120, 240, 360, 360, 360, 360
			// and 480 for entries 1 to 7, each with its own token.
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_all",
					"c3lsu4", 2280.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_1",
					"3eixno", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_2",
					"ekg0vu", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_3",
					"6it67y", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_4",
					"2yzix2", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_5",
					"o0cdgo", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_6",
					"tomlqv", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_2_7",
					"ncm5kn", 480.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_all",
					"ijmogg", 2280.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_1",
					"pe4ux9", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_2",
					"tdsm7t", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_3",
					"tkpnlf", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_4",
					"dbn7lx", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_5",
					"hmzqjc", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_6",
					"42a78x", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_2_3_7",
					"bstr0u", 480.0));
			// The 5_x groups use the same seven-entry layout and prices as the 2_x groups; only
			// ids and tokens differ.
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_all",
					"rfjswj", 2280.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_1",
					"9paqdr", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_2",
					"8x992f", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_3",
					"6145x8", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_4",
					"pw9gnu", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_5",
					"vxezil", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_6",
					"ghv87k", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_1_7",
					"29gftq", 480.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_all",
					"w9lgni", 2280.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_1",
					"u48l77", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_2",
					"gveczv", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_3",
					"iovu4e", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_4",
					"6v0ap5", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_5",
					"ql6ow7", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_6",
					"dqrx5v", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_2_7",
					"mqsswr", 480.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_all",
					"ho0z7b", 2280.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_1",
					"fljb7p", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_2",
					"l492x4", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_3",
					"mg5kub", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_4",
					"l74gpn", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_5",
					"8qemtg", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_6",
					"35fe76", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_5_3_7",
					"uxf5nk", 480.0));
			// Each of the three 22_x groups has eleven numbered entries instead of seven. The four
			// extra entries cost 240.0 each, so the sum becomes 2280 + 4 × 240 = 3240.0, the value
			// on this _all line.
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_all",
					"297sv3", 3240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_1",
					"1qq9v2", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_2",
					"ix4tv7", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_3",
					"ql3ikr", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_4",
					"94lwgo", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_5",
					"69fmib", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_6",
					"4j9mdf", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_7",
					"567dmk", 480.0));
			// Entries 8 to 11 of each 22_x group are the 240.0 items that account for the gap
			// between 2280.0 and 3240.0 in the _all price.
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_8",
					"i5kx1m", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_9",
					"yi4fxi", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_10",
					"q1bkmh", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_1_11",
					"e1cexu", 240.0));
			// Groups 22_2 and 22_3 repeat the 22_1 prices entry for entry, so one group's sum,
			// 3240.0, matches all three _all lines.
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_all",
					"r6mvuv", 3240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_1",
					"kmiy51", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_2",
					"lwnvid", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_3",
					"ulfxj6", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_4",
					"i4achg", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_5",
					"wsmojc", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_6",
					"psas9c", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_7",
					"28xnfk", 480.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_8",
					"8dqgd7", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_9",
					"k7ehq4", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_10",
					"ut86v2", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_2_11",
					"vxrt39", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_all",
					"xyjgru", 3240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_1",
					"173pwr", 120.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_2",
					"pp6e3y", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_3",
					"ot35yd", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_4",
					"bb8li2", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_5",
					"n65zx4", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_6",
					"g5301v", 360.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_7",
					"9csvrg", 480.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_8",
					"rhs0ao", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_9",
					"bsgmor", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_10",
					"uyoabo", 240.0));
			sideStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_sidestory_22_3_11",
					"jsfxdo", 240.0));
			
		}//if(null == sideStorylist)
		
		// Same first-match linear scan as the first table. With 84 entries, a miss compares
		// against every one before returning null.
		for(PurchaseEvent pe :sideStorylist){
			// The comparison is exact. For example, the id ending in sidestory_22_1_1 matches only
			// that entry, not sidestory_22_1_10 or sidestory_22_1_11, which begin with the same
			// characters.
			if(pe.getProductId().equals(targetProductId)){
				return pe;
			}
		}
		// Returned for unknown ids, for ids that belong to the other two tables, and for a null
		// argument.
		return null;
	}
	
	/**
	 * Uses the same lookup pattern again, over a bonus table of 126 entries, all priced 360.0. Ids
	 * fall into an album set and a main set, each split into three series of 21 entries. Both sets
	 * use the same trailing number triples in the same order.
	 */
	static PurchaseEvent getBonusStoryPurchaseEvent(String targetProductId){
		// Built independently of the other two caches; nothing here depends on whether
		// getPurchaseEvent or getSideStoryPurchaseEvent has run.
		if(null == bonusStorylist){
			bonusStorylist = new ArrayList<PurchaseEvent>();
			// Within each series, entries follow the ids' character order rather than numeric
			// order: 1_2_1 comes after 1_29_6, and 1_4_1 after 1_46_5. As long as ids stay
			// distinct, order affects only scan position, not which record is returned.
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_11_1",
					"nvsj64", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_15_6",
					"okem8j", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_22_1",
					"akjyzs", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_25_5",
					"o84gvy", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_29_6",
					"q2gngn", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_2_1",
					"v3kl96", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_32_1",
					"y3w94r", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_36_5",
					"xcu69p", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_40_5",
					"573wu9", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_44_1",
					"5b0rx3", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_46_5",
					"c3ocur", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_4_1",
					"jbgr9d", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_50_1",
					"zhktjz", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_52_5",
					"d76i5j", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_54_1",
					"w9fz6v", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_58_4",
					"zdpfqs", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_62_5",
					"nrkku7", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_64_5",
					"yuak7v", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_67_1",
					"f8mr1a", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_6_5",
					"gp7rt0", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_1_8_6",
					"6iofxi", 360.0));
			// Series 2 of the album set begins here. Like series 1 and 3, it holds 21 entries, all
			// at 360.0.
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_12_2",
					"iwlc3j", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_14_4",
					"o4rucf", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_17_1",
					"ng1uq1", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_21_5",
					"3x9wtu", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_31_1",
					"2gxkye", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_33_6",
					"tvugwd", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_36_5",
					"xtboh8", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_39_4",
					"pnx0lm", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_43_3",
					"gqcnl6", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_48_5",
					"7ndbjg", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_51_4",
					"bkrcr7", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_54_4",
					"74cxsm", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_58_1",
					"fiovep", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_5_2",
					"1j3t79", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_60_4",
					"30ybbj", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_66_4",
					"um0wga", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_69_5",
					"j1lb1q", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_72_5",
					"laqqvr", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_74_1",
					"beaxwx", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_77_3",
					"nisq9n", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_2_7_1",
					"ugttn1", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_10_5",
					"xqz5ej", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_12_4",
					"udjxpw", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_17_1",
					"3z8206", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_23_1",
					"q3ursm", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_31_1",
					"6tpipf", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_35_1",
					"v05uob", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_39_4",
					"v7m0xc", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_3_5",
					"wityoo", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_43_5",
					"63sq3c", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_46_4",
					"4o77c6", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_49_2",
					"l1l0lw", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_52_2",
					"rn58q4", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_58_1",
					"r80nrz", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_5_6",
					"sxu3hn", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_61_1",
					"s32223", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_63_5",
					"81c8zh", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_67_3",
					"qwnq9s", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_70_4",
					"rmtyqq", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_72_2",
					"rj6coi", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_73_4",
					"f1mdrv", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_album_3_7_5",
					"se5srr", 360.0));
			// The main set starts here and repeats the album set's number triples with different
			// tokens. The same triple under album and under main therefore resolves to two
			// distinct records that differ only in id and token.
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_11_1",
					"vc9ye4", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_15_6",
					"wuslvl", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_22_1",
					"9phsgs", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_25_5",
					"p569tk", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_29_6",
					"5skx8e", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_2_1",
					"2umypk", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_32_1",
					"5z3scy", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_36_5",
					"1fwskn", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_40_5",
					"wr8ovo", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_44_1",
					"z4s2x9", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_46_5",
					"kr9il8", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_4_1",
					"jme355", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_50_1",
					"5ffj6v", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_52_5",
					"ympc3u", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_54_1",
					"rmau70", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_58_4",
					"3ocpcb", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_62_5",
					"nvyaxv", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_64_5",
					"nd0e65", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_67_1",
					"z9p1tv", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_6_5",
					"vuykyy", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_1_8_6",
					"v0h8a0", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_12_2",
					"jg10cq", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_14_4",
					"9gbjx8", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_17_1",
					"2y4dw1", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_21_5",
					"ru8i3k", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_31_1",
					"m6mbpd", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_33_6",
					"9mtry3", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_36_5",
					"dmsnv7", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_39_4",
					"75dkka", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_43_3",
					"xwflcc", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_48_5",
					"a0mcn1", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_51_4",
					"6ypma8", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_54_4",
					"4j4vfi", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_58_1",
					"sk0k7w", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_5_2",
					"ob3gcx", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_60_4",
					"rj6lpk", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_66_4",
					"dnm7vv", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_69_5",
					"nhrvsq", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_72_5",
					"o5t5wh", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_74_1",
					"mozyx0", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_77_3",
					"xi609r", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_2_7_1",
					"ubugce", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_10_5",
					"yanbbz", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_12_4",
					"6u3kfq", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_17_1",
					"rlrqjk", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_23_1",
					"ndm4hp", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_31_1",
					"ekwzk1", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_35_1",
					"qzy9a2", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_39_4",
					"s865ma", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_3_5",
					"biibll", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_43_5",
					"e0cp3r", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_46_4",
					"34cqgm", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_49_2",
					"scrhju", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_52_2",
					"e5zrr2", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_58_1",
					"ocpkgj", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_5_6",
					"b0gw8d", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_61_1",
					"d5su1i", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_63_5",
					"jrr2f0", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_67_3",
					"abgekq", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_70_4",
					"evpi9b", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_72_2",
					"nfeg2q", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_73_4",
					"fx3dtj", 360.0));
			bonusStorylist.add(new PurchaseEvent("jp.co.welrovan.otome.games.chocolaforeign_bonusstory_main_3_7_5",
					"975vay", 360.0));
		}
		
		// First-match scan like the other two; a miss walks all 126 entries before falling
		// through.
		for(PurchaseEvent pe :bonusStorylist){
			// The whole id string is compared, so an album id never matches the main entry with
			// the same trailing numbers, and the reverse holds too.
			if(pe.getProductId().equals(targetProductId)){
				return pe;
			}
		}
		// Null here means the id is not in the bonus table. The same id may still resolve through
		// one of the other two lookups.
		return null;
	}
	
	/**
	 * Returns the id the record was built with, which is the key every static lookup compares
	 * against.
	 */
	public String getProductId(){
		return productId;
	}
	
	/**
	 * Returns the token paired with this id in its table entry, exactly as written there.
	 */
	public String getAdjustToken(){
		return adjustToken;
	}
	
	/**
	 * Returns the price exactly as written in the table entry. For example, the first heart entry
	 * gives 120.0, an _all entry of a 22_x group gives 3240.0, and every bonus entry gives 360.0.
	 */
	public double getPrice(){
		return price;
	}
}

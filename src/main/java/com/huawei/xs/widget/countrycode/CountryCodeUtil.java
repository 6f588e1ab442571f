/*
 * Country data helpers over two sources: resource string arrays and the static countryCodes map.
 * loadCountryEntries parses the country array into CountryCodeItems, buildSectionIndex maps the
 * sort-key initials of such a list to positions, findIndex resolves a letter against that map, and
 * indexOfEntry finds an item by name and code. getDialCode and getSimDialCode look up a dial code
 * by country name or by the SIM's ISO code, scanning an array on every call. stripDialCode removes
 * a known code from a number using countryCodes. The static map is the only shared state, filled
 * once when the class loads.
 */
package com.huawei.xs.widget.countrycode;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CountryCodeUtil
{
    /**
     * Filled by the static block and read only by stripDialCode, which looks at the values alone.
     */
    private static HashMap countryCodes = new HashMap();

    // Returns the position for the given section letter, falling back to the nearest preceding letter.
    public static int findIndex(HashMap hashmap, String s)
    {
        // Each lookup uppercases s with the default locale, so "c" and "C" reach the same section.
        int j = 0;
        // If s is not itself a key, steps down from its first letter's char code toward 'A' (65)
        // and returns the nearest lower letter's position. Example: no "D" but "C" maps to 12, so
        // this returns 12. It returns 0 once below 'A'. An empty s throws at charAt(0).
        if(hashmap.get(s.toUpperCase(Locale.getDefault())) == null) {
            // Only the first character starts the walk; for "Dx" it begins at 'D' (68).
            int i = s.toUpperCase(Locale.getDefault()).charAt(0);
            do {
                // A digit such as "5" (char code 53) is already below 'A' and returns 0 on the
                // first pass.
                if(i < 65) {
                    return j;
                }
                char c = (char)i;
                // Each candidate is looked up as a one-letter string, the same key form
                // buildSectionIndex writes.
                if(hashmap.get(String.valueOf(c)) != null) {
                    return ((Integer)hashmap.get(String.valueOf(c))).intValue();
                }
                // Steps one code down per pass: for "Z" with only "A" and "M" present, the walk
                // passes Y through N and stops at "M".
                i--;
            } while(true);
        }
        // The map's values must be Integers, as buildSectionIndex produces.
        j = ((Integer)hashmap.get(s.toUpperCase(Locale.getDefault()))).intValue();
        return j;
    }

    /**
     * Returns 0 both for a null list or a missing entry and for a match at index 0, so callers
     * cannot tell these apart.
     */
    public static int indexOfEntry(List list, CountryCodeItem countrycodeitem)
    {
        if(list != null) {
            // Scans from the front, so with duplicate entries the first index wins; a null item
            // throws on the first comparison of a non-empty list.
            int i = list.size();
            for(int j = 0; j < i; j++) {
                // CountryCodeItem.equals compares name and code only, so a highlighted copy from
                // CountryCodeFilter finds its plain original.
                if(countrycodeitem.equals(list.get(j))) {
                    return j;
                }
            }

        }
        return 0;
    }

    // Entries are formatted as "ISO*value".
    public static String getSimDialCode(Context context)
    {
        // An empty or null ISO skips the lookup and returns null.
        String s = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        if(!TextUtils.isEmpty(s)) {
            // The key comparison below is exact, case included, so the ISO code is uppercased
            // first and only uppercase entry keys can match.
            s = s.toUpperCase(Locale.getDefault());
            // Read from resources on every call; nothing is cached.
            CharSequence acharsequence[] = context.getResources().getTextArray(R.array.login_country_code_sim);
            int i = acharsequence.length;
            int j = 0;
            // Array order decides: the first entry whose key equals the ISO code wins, and later
            // ones are never read.
            while(j < i)  {
                String s1 = acharsequence[j].toString();
                // Every entry must contain '*'; otherwise k is -1 and substring(0, -1) throws once
                // the ISO text appears in it.
                int k = s1.indexOf("*");
                // indexOf only pre-filters. The exact match is on the text before '*', so "US"
                // does not match an entry keyed "RUS".
                if(s1.indexOf(s) >= 0 && s1.substring(0, k).equals(s)) {
                    // Returns everything after '*', unchanged.
                    return s1.substring(k + 1);
                }
                j++;
            }
        }
        // Reached when the ISO code is empty or no entry key equals it.
        return null;
    }

    public static String getDialCode(Context context, String s)
    {
        // A null or empty name returns null without reading resources.
        if(s != null && s.length() > 0) {
            // The same array that loadCountryEntries parses, so a name it produced maps back to
            // its code here.
            CharSequence acharsequence[] = context.getResources().getTextArray(R.array.login_country_code);
            int i = acharsequence.length;
            int j = 0;
            while(j < i)  {
                String s1 = acharsequence[j].toString();
                // Every entry needs a '+'; with k at -1, substring(0, -1) throws once the name
                // occurs in the entry.
                int k = s1.indexOf("+");
                // The name must equal the text before '+' exactly. The returned code keeps its
                // '+'.
                if(s1.indexOf(s) >= 0 && s1.substring(0, k).equals(s)) {
                    // A '[' before the '+' also fails l > k, so the code then runs to the end of
                    // the entry.
                    int l = s1.indexOf("[");
                    // For "Chile+56[C]", l > k gives "+56". Without '[', the code runs from '+' to
                    // the end.
                    if(l > k) {
                        return s1.substring(k, l);
                    } else {
                        return s1.substring(k);
                    }
                }
                j++;
            }
            // No entry name equalled s exactly.
            return null;
        } else {
            return null;
        }
    }

    /**
     * HashMap key order is unspecified. When s contains several dial codes, such as "+1" and
     * "+1264", the longest one is stripped.
     */
    public static String stripDialCode(String s)
    {
        // Every value is examined. A code of the same length as the best so far never replaces it,
        // so ties keep the first one iterated.
        Iterator iterator = countryCodes.keySet().iterator();
        // The longest code found in s so far; null until the first match.
        String s3 = null;
        do {
            if(!iterator.hasNext()) {
                break;
            }
            // The two-letter key only fetches the value; it never enters the match.
            String s1 = (String)countryCodes.get((String)iterator.next());
            // Relies on every countryCodes value being "+code*Name".
            String s2 = s1.substring(0, s1.indexOf("*"));
            // Example: "+12645551234" contains "+1" and "+1264"; "+1264" is longer, so the call
            // returns "5551234".
            if(s.contains(s2) && (s3 == null || s2.length() > s3.length())) {
                s3 = s2;
            }
        } while(true);
        if(s3 != null) {
            // Drops s3.length() characters from the start of s, wherever s3 was found. If no
            // code is found, s comes back unchanged.
            return s.substring(s3.length(), s.length());
        }
        // Also the result for a number with no '+', since every code in the map begins with '+'.
        return s;
    }

    /**
     * Maps each uppercase sort-key initial to the first position where it occurs. This only yields
     * contiguous sections if the list is already sorted by sort key. A null list returns null.
     */
    public static HashMap buildSectionIndex(List list)
    {
        HashMap hashmap = null;
        // An empty list returns a map holding only "#".
        if(list != null) {
            hashmap = new HashMap();
            // "#" is put first and always maps to 0. findIndex's backward walk also ends at 0
            // below 'A'.
            hashmap.put("#", Integer.valueOf(0));
            int i = list.size();
            for(int j = 0; j < i; j++)  {
                // An empty sort key throws here.
                String s = ((CountryCodeItem)list.get(j)).getSortKey().substring(0, 1).toUpperCase(Locale.getDefault());
                if(!hashmap.containsKey(s)) {
                    // Only the first occurrence is kept. For sort keys "Albania", "Angola",
                    // "Brazil" the result is {"#":0, "A":0, "B":2}.
                    hashmap.put(s, Integer.valueOf(j));
                }
            }

        }
        // Keys are "#" and single uppercase letters, and values are list positions boxed as
        // Integer, the form findIndex reads.
        return hashmap;
    }

    // Entries are formatted as "Name+code" or "Name+code[sortKey]".
    public static List loadCountryEntries(Context context)
    {
        // Read as plain strings here, while getDialCode reads the same array as CharSequences.
        String as[] = context.getResources().getStringArray(R.array.login_country_code);
        ArrayList arraylist = new ArrayList();
        int i = as.length;
        // One item per entry in array order, so the list is sorted only if the array is.
        for(int j = 0; j < i; j++)  {
            String s = as[j];
            // Every entry needs a '+'; with k at -1, both branches throw in substring.
            int k = s.indexOf("+");
            // The bracketed branch needs both '[' and ']'. "Chile+56[C" has no ']', so it takes
            // the else branch and keeps "[C" in its code "+56[C".
            int l = s.indexOf("[");
            int i1 = s.indexOf("]");
            String s2;
            String s3;
            // "Chile+56[C]" yields name "Chile", code "+56", sort key "C". "Chile+56" yields name
            // "Chile", code "+56" and sort key "Chile".
            if(l >= 0 && i1 >= 0) {
                String s1 = s.substring(0, k);
                s2 = s.substring(k, l);
                // k is reused as the start of the sort key, just after '['.
                k = l + 1;
                s3 = s.substring(k, i1);
                // s now holds the name, so both branches hand the constructor the same three
                // variables.
                s = s1;
            } else {
                s2 = s.substring(k);
                // Without a bracketed key the name is also the sort key, so the item's section is
                // the name's first letter.
                s3 = s.substring(0, k);
                s = s3;
            }
            // The arguments are passed in the order name, code, sort key.
            arraylist.add(new CountryCodeItem(s, s2, s3));
        }

        // A raw ArrayList whose elements are CountryCodeItem; callers cast on get.
        return arraylist;
    }

    /**
     * Keys are two-letter codes. Each value is "+code*Name", and stripDialCode depends on the '*'.
     */
    static 
    {
        // HashMap iteration does not follow these puts, so their order has no effect, except that
        // a repeated key keeps its later value.
        countryCodes.put("CN", "+86*China");
        countryCodes.put("AO", "+244*Angola");
        countryCodes.put("AF", "+93*Ecuador");
        countryCodes.put("AL", "+355*Albania");
        countryCodes.put("DZ", "+213*Algeria");
        countryCodes.put("AD", "+376*Andorra");
        countryCodes.put("AI", "+1264*Anguilla");
        countryCodes.put("AG", "+1268*Antigua and Barbuda");
        countryCodes.put("AR", "+54*Argentina");
        countryCodes.put("AM", "+374*Armenia");
        countryCodes.put("AU", "+61*Australia");
        countryCodes.put("AT", "+43*Austria");
        countryCodes.put("AZ", "+994*Azerbaijan");
        countryCodes.put("BS", "+1242*Bahamas");
        countryCodes.put("BH", "+973*Bahrain");
        countryCodes.put("BD", "+880*Bangladesh");
        countryCodes.put("BB", "+1246*Barbados");
        countryCodes.put("BY", "+375*Belarus");
        countryCodes.put("BE", "+32*Belgium");
        countryCodes.put("BZ", "+501*Belize");
        countryCodes.put("BJ", "+229*Benin");
        countryCodes.put("BM", "+1441*Bermuda");
        countryCodes.put("BO", "+591*Bolivia");
        countryCodes.put("BW", "+267*Botswana");
        countryCodes.put("BR", "+55*Brazil");
        countryCodes.put("BN", "+673*Brunei");
        countryCodes.put("BG", "+359*Bulgaria");
        countryCodes.put("BF", "+226*Burkina Faso");
        countryCodes.put("MM", "+95*Burma (Myanmar)");
        countryCodes.put("BI", "+257*Burundi");
        countryCodes.put("CM", "+237*Cameroon");
        countryCodes.put("CA", "+1*Canada");
        countryCodes.put("CF", "+236*Central African Republic");
        countryCodes.put("TD", "+235*Chad");
        countryCodes.put("CL", "+56*Chile");
        countryCodes.put("CO", "+57*Colombia");
        countryCodes.put("CG", "+242*Republic of the Congo");
        countryCodes.put("CK", "+682*Cook Islands");
        countryCodes.put("CR", "+506*Costa Rica");
        countryCodes.put("CU", "+53*Cuba");
        countryCodes.put("CY", "+357*Cyprus");
        countryCodes.put("CZ", "+420*Czech Republic");
        countryCodes.put("DK", "+45*Denmark");
        countryCodes.put("DJ", "+253*Djibouti");
        countryCodes.put("DO", "+1890*Dominican Republic");
        countryCodes.put("EC", "+593*Ecuador");
        countryCodes.put("EG", "+20*Egypt");
        countryCodes.put("SV", "+503*El Salvador");
        countryCodes.put("EE", "+372*Estonia");
        countryCodes.put("ET", "+251*Ethiopia");
        countryCodes.put("FJ", "+679*Fiji");
        countryCodes.put("FI", "+358*Finland");
        countryCodes.put("FR", "+33*France");
        countryCodes.put("GF", "+594*French Guiana");
        countryCodes.put("GA", "+241*Gabon");
        countryCodes.put("GM", "+220*Gambia");
        countryCodes.put("GE", "+995*Georgia");
        countryCodes.put("DE", "+49*Germany");
        countryCodes.put("GH", "+233*Ghana");
        countryCodes.put("GI", "+350*Gibraltar");
        countryCodes.put("GR", "+30*Greece");
        countryCodes.put("GD", "+1809*Grenada");
        countryCodes.put("GU", "+1671*Guam");
        countryCodes.put("GT", "+502*Guatemala");
        countryCodes.put("GN", "+224*Guinea");
        countryCodes.put("GY", "+592*Guyana");
        countryCodes.put("HT", "+509*Haiti");
        countryCodes.put("HN", "+504*Honduras");
        countryCodes.put("HK", "+852*Hong Kong");
        countryCodes.put("HU", "+36*Hungary");
        countryCodes.put("IS", "+354*Iceland");
        countryCodes.put("IN", "+91*India");
        countryCodes.put("ID", "+62*Indonesia");
        countryCodes.put("IR", "+98*Iran");
        countryCodes.put("IQ", "+964*Iraq");
        countryCodes.put("IE", "+353*Ireland");
        countryCodes.put("TL", "+972*Israel");
        countryCodes.put("IT", "+39*Italy");
        countryCodes.put("JM", "+1876*Jamaica");
        countryCodes.put("JP", "+81*Japan");
        countryCodes.put("JO", "+962*Jordan");
        countryCodes.put("KH", "+855*Cambodia");
        countryCodes.put("KZ", "+327*Kazakstan");
        countryCodes.put("KE", "+254*Kenya");
        countryCodes.put("KR", "+82*South Korea");
        countryCodes.put("KW", "+965*Kuwait");
        countryCodes.put("KG", "+331*Kyrgyzstan");
        countryCodes.put("LA", "+856*Laos");
        countryCodes.put("LV", "+371*Latvia");
        countryCodes.put("LB", "+961*Lebanon");
        countryCodes.put("LS", "+266*Lesotho");
        countryCodes.put("LR", "+231*Liberia");
        countryCodes.put("LY", "+218*Libya");
        countryCodes.put("LI", "+423*Liechtenstein");
        countryCodes.put("LT", "+370*Lithuania");
        countryCodes.put("LU", "+352*Luxembourg");
        countryCodes.put("MO", "+853*Macau");
        countryCodes.put("MG", "+261*Madagascar");
        countryCodes.put("MW", "+265*Malawi");
        countryCodes.put("MY", "+60*Malaysia");
        countryCodes.put("MV", "+960*Maldives");
        countryCodes.put("ML", "+223*Mali");
        countryCodes.put("MT", "+356*Malta");
        countryCodes.put("MU", "+230*Mauritius");
        countryCodes.put("MX", "+52*Mexico");
        countryCodes.put("MD", "+373*Moldova");
        countryCodes.put("MC", "+377*Monaco");
        countryCodes.put("MN", "+976*Mongolia");
        countryCodes.put("MS", "+1664*Montserrat");
        countryCodes.put("MA", "+212*Morocco");
        countryCodes.put("MZ", "+258*Mozambique");
        countryCodes.put("NA", "+264*Namibia");
        countryCodes.put("NR", "+674*Nauru");
        countryCodes.put("NP", "+977*Nepal");
        countryCodes.put("NL", "+31*Netherlands");
        countryCodes.put("NZ", "+64*New Zealand");
        countryCodes.put("NI", "+505*Nicaragua");
        countryCodes.put("NE", "+227*Niger");
        countryCodes.put("NG", "+234*Nigeria");
        countryCodes.put("KP", "+850*North Korea");
        countryCodes.put("NO", "+47*Norway");
        countryCodes.put("OM", "+968*Oman");
        countryCodes.put("PK", "+92*Pakistan");
        countryCodes.put("PA", "+507*Panama");
        countryCodes.put("PG", "+675*Papua New Guinea");
        countryCodes.put("PY", "+595*Paraguay");
        countryCodes.put("PE", "+51*Peru");
        countryCodes.put("PH", "+63*Philippines");
        countryCodes.put("PL", "+48*Poland");
        countryCodes.put("PF", "+689*French Polynesia");
        countryCodes.put("PT", "+351*Portugal");
        countryCodes.put("PR", "+1787*Puerto Rico");
        countryCodes.put("QA", "+974*Qatar");
        countryCodes.put("RO", "+40*Romania");
        countryCodes.put("RU", "+7*Russia");
        countryCodes.put("LC", "+1758*Saint Lucia");
        countryCodes.put("VC", "+1784*Saint Vincent and the Grenadines");
        countryCodes.put("SM", "+378*San Marino");
        countryCodes.put("ST", "+239*Sao Tome and Principe");
        countryCodes.put("SA", "+966*Saudi Arabia");
        countryCodes.put("SN", "+221*Senegal");
        countryCodes.put("SC", "+248*Seychelles");
        countryCodes.put("SL", "+232*Sierra Leone");
        countryCodes.put("SG", "+65*Singapore");
        countryCodes.put("SK", "+421*Slovakia");
        countryCodes.put("SI", "+386*Slovenia");
        countryCodes.put("SB", "+677*Solomon Islands");
        countryCodes.put("SO", "+252*Somalia");
        countryCodes.put("ZA", "+27*South Africa");
        countryCodes.put("ES", "+34*Spain");
        countryCodes.put("LK", "+94*Sri Lanka");
        countryCodes.put("LC", "+1758*Saint Lucia");
        countryCodes.put("SD", "+249*Sudan");
        countryCodes.put("SR", "+597*Suriname");
        countryCodes.put("SZ", "+268*Swaziland");
        countryCodes.put("SE", "+46*Sweden");
        countryCodes.put("CH", "+41*Switzerland");
        countryCodes.put("SY", "+963*Syria");
        countryCodes.put("TW", "+886*Taiwan");
        countryCodes.put("TJ", "+992*Tajikistan");
        countryCodes.put("TZ", "+255*Tanzania");
        countryCodes.put("TH", "+66*Thailand");
        countryCodes.put("TG", "+228*Togo");
        countryCodes.put("TO", "+676*Tonga");
        countryCodes.put("TN", "+216*Tunisia");
        countryCodes.put("TR", "+90*Turkey");
        countryCodes.put("TM", "+993*Turkmenistan");
        countryCodes.put("UG", "+256*Uganda");
        countryCodes.put("UA", "+380*Ukraine");
        countryCodes.put("AE", "+971*United Arab Emirates");
        countryCodes.put("GB", "+44*United Kingdom");
        countryCodes.put("US", "+1*United States");
        countryCodes.put("UY", "+598*Uruguay");
        countryCodes.put("VE", "+58*Venezuela");
        countryCodes.put("VN", "+84*Vietnam");
        countryCodes.put("YE", "+967*Yemen");
        countryCodes.put("YU", "+381*Serbia");
        countryCodes.put("ZW", "+263*Zimbabwe");
        countryCodes.put("ZR", "+243*Democratic Republic of the Congo");
        countryCodes.put("ZM", "+260*Zambia");
    }
}

/*
 * Converts one Android cell measurement into a JSONObject and picks the radio-specific layout from
 * an integer type code supplied at construction. toJson switches on cellType, casts the inherited
 * info object to the matching CellInfo subclass, and writes the timestamp, registration flag,
 * identity fields and signal-strength readings in a fixed order. LTE and NR are handled by the
 * private helpers toLteJson and toNrJson, and the other radios are handled inline in the switch.
 * Each branch reads Build.VERSION.SDK_INT and uses it to decide which platform getters are safe to
 * call.
 */
package unnamed;

import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;

import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on CellInfoEntry, which supplies the info field and getTimeStamp. Nothing here checks
 * that cellType agrees with the runtime class of info.
 */
public final class CellInfoJson extends CellInfoEntry {

    /**
     * Called only from case 3 of toJson, so info must already be a CellInfoLte or the cast throws
     * ClassCastException.
     */
    @SuppressWarnings("ConstantConditions")
    private JSONObject toLteJson() throws JSONException {
        JSONObject result = new JSONObject();
        CellInfoLte cellInfo = (CellInfoLte) info;
        // The SDK level is read once and compared against named version codes: O_MR1 is API 27, so
        // "> O_MR1" means API 28 or newer, and Q is API 29, so "> Q" means API 30 or newer.
        int lvNumber = Build.VERSION.SDK_INT;

        result.put(new String(new byte[]{}), getTimeStamp(cellInfo));
        result.put(new String(new byte[]{}), cellInfo.isRegistered());
        result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getCi());
        result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getTac());
        result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getPci());
        result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getEarfcn());
        // The string MCC/MNC getters, getMobileNetworkOperator, getCellConnectionStatus and
        // getBandwidth all appeared in API 28, so older devices take the else branch instead.
        if (lvNumber > Build.VERSION_CODES.O_MR1) {
            result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getMobileNetworkOperator());
            result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getMccString());
            result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getMncString());
            result.put(new String(new byte[]{}), cellInfo.getCellConnectionStatus());
            result.put(new String(new byte[]{}), cellInfo.getCellIdentity().getBandwidth());
        } else {
            // Before API 28 only the integer getMcc/getMnc exist. Formatting them with a fixed
            // Locale.ENGLISH keeps the result independent of the device's default locale.
            result.put(new String(new byte[]{}), String.format(Locale.ENGLISH, "", cellInfo.getCellIdentity().getMcc()));
            result.put(new String(new byte[]{}), String.format(Locale.ENGLISH, "", cellInfo.getCellIdentity().getMnc()));
        }
        // The signal-strength object itself is stored as a value, and org.json renders it through
        // its string form on serialization; dBm, level and ASU then follow as plain ints.
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength().getDbm());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength().getLevel());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength().getAsuLevel());
        // getBands and getAdditionalPlmns were added in API 30, so this whole block is skipped on
        // API 29 and below.
        if (lvNumber > Build.VERSION_CODES.Q) {
            int[] bands = cellInfo.getCellIdentity().getBands();
            // An empty band array adds no entry at all, so consumers must treat the bands value as
            // optional rather than expect an empty array.
            if (bands.length > 0) {
                JSONArray arr = new JSONArray();
                for (int i : bands) {
                    arr.put(i);
                }
                result.put(new String(new byte[]{}), arr);
            }
            // Additional PLMNs follow the same rule as bands: a JSON array is written only when
            // the set has at least one element.
            Set<String> plmns = cellInfo.getCellIdentity().getAdditionalPlmns();
            if (plmns.size() > 0) {
                JSONArray arr = new JSONArray();
                for (String i : plmns) {
                    arr.put(i);
                }
                result.put(new String(new byte[]{}), arr);
            }
        }
        return result;
    }

    /**
     * Reached only from case 4 of toJson. CellInfoNr exists only from API 29, so the identity and
     * status getters used here need no SDK guard.
     */
    @SuppressWarnings("ConstantConditions")
    private JSONObject toNrJson() throws JSONException {
        JSONObject result = new JSONObject();
        CellInfoNr cellInfo = (CellInfoNr) info;
        // CellInfoNr.getCellIdentity is declared to return the base CellIdentity type, so it must
        // be cast to reach the NR-specific getters such as getNci and getNrarfcn.
        CellIdentityNr cellIdentity = (CellIdentityNr) cellInfo.getCellIdentity();
        int lvNumber = Build.VERSION.SDK_INT;

        result.put(new String(new byte[]{}), getTimeStamp(cellInfo));
        result.put(new String(new byte[]{}), cellInfo.isRegistered());
        result.put(new String(new byte[]{}), cellIdentity.getNci());
        result.put(new String(new byte[]{}), cellIdentity.getTac());
        result.put(new String(new byte[]{}), cellIdentity.getPci());
        result.put(new String(new byte[]{}), cellIdentity.getNrarfcn());
        result.put(new String(new byte[]{}), cellIdentity.getMccString());
        result.put(new String(new byte[]{}), cellIdentity.getMncString());
        result.put(new String(new byte[]{}), cellInfo.getCellConnectionStatus());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength().getDbm());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength().getLevel());
        result.put(new String(new byte[]{}), cellInfo.getCellSignalStrength().getAsuLevel());
        // Same API 30 guard as the LTE path. Here the values come from the already-cast
        // cellIdentity.
        if (lvNumber > Build.VERSION_CODES.Q) {
            int[] bands = cellIdentity.getBands();
            if (bands.length > 0) {
                JSONArray arr = new JSONArray();
                for (int i : bands) {
                    arr.put(i);
                }
                result.put(new String(new byte[]{}), arr);
            }
            Set<String> plmns = cellIdentity.getAdditionalPlmns();
            if (plmns.size() > 0) {
                JSONArray arr = new JSONArray();
                for (String i : plmns) {
                    arr.put(i);
                }
                result.put(new String(new byte[]{}), arr);
            }
        }
        return result;
    }
	
    // 0 WCDMA, 1 CDMA, 2 GSM, 3 LTE, 4 NR, anything else TD-SCDMA
    public final int cellType;

    /**
     * The caller must pass a code in v that matches the concrete class of celli, because toJson
     * trusts cellType when it casts.
     */
    public CellInfoJson(CellInfo celli, int v) {
        super(celli);
        cellType = v;
    }

    /**
     * The SDK level is read separately in each branch. Any JSONException thrown by put propagates
     * to the caller, and no partial object is returned.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final JSONObject toJson() throws JSONException {
        // Locals declared in one case are in scope for the whole switch block. This is why later
        // cases use distinct names (resultA, resultB, lvNumberA) rather than reusing result or
        // lvNumber.
        switch (cellType) {
            case 0:
                CellInfoWcdma wcdma = (CellInfoWcdma) info;
                JSONObject result = new JSONObject();
                int lvNumber = Build.VERSION.SDK_INT;

                result.put(new String(new byte[]{}), getTimeStamp(wcdma));
                result.put(new String(new byte[]{}), wcdma.isRegistered());
                // Connection status needs API 28, so older WCDMA results simply lack that entry
                // and the fields after it are unaffected.
                if (lvNumber > Build.VERSION_CODES.O_MR1) {
                    result.put(new String(new byte[]{}), wcdma.getCellConnectionStatus());
                }
                result.put(new String(new byte[]{}), wcdma.getCellIdentity().getCid());
                result.put(new String(new byte[]{}), wcdma.getCellIdentity().getLac());
                result.put(new String(new byte[]{}), wcdma.getCellIdentity().getPsc());
                if (lvNumber > Build.VERSION_CODES.O_MR1) {
                    result.put(new String(new byte[]{}), wcdma.getCellIdentity().getMccString());
                    result.put(new String(new byte[]{}), wcdma.getCellIdentity().getMncString());
                    result.put(new String(new byte[]{}), wcdma.getCellIdentity().getMobileNetworkOperator());
                } else {
                    result.put(new String(new byte[]{}), String.format(Locale.ENGLISH, "", wcdma.getCellIdentity().getMcc()));
                    result.put(new String(new byte[]{}), String.format(Locale.ENGLISH, "", wcdma.getCellIdentity().getMnc()));
                }
                // The UARFCN is written after the MCC/MNC pair in both version paths.
                result.put(new String(new byte[]{}), wcdma.getCellIdentity().getUarfcn());
                result.put(new String(new byte[]{}), wcdma.getCellSignalStrength());
                result.put(new String(new byte[]{}), wcdma.getCellSignalStrength().getDbm());
                result.put(new String(new byte[]{}), wcdma.getCellSignalStrength().getLevel());
                result.put(new String(new byte[]{}), wcdma.getCellSignalStrength().getAsuLevel());
                // WCDMA has no band list here, so only additional PLMNs are gated on API 30.
                if (lvNumber > Build.VERSION_CODES.Q) {
                    Set<String> plmns = wcdma.getCellIdentity().getAdditionalPlmns();
                    if (plmns.size() > 0) {
                        JSONArray arr = new JSONArray();
                        for (String i : plmns) {
                            arr.put(i);
                        }
                        result.put(new String(new byte[]{}), arr);
                    }
                }
                return result;
            // LTE and NR delegate to helpers, while the remaining radios are serialized inline.
            case 3:
                return toLteJson();
            case 4:
                return toNrJson();
            // The CDMA layout has no MCC/MNC or operator entries. Base station, network and system
            // IDs plus the base station latitude/longitude are written instead.
            case 1:
                CellInfoCdma cdma = (CellInfoCdma) info;
                JSONObject resultA = new JSONObject();

                resultA.put(new String(new byte[]{}), getTimeStamp(cdma));
                resultA.put(new String(new byte[]{}), cdma.isRegistered());
                // This check reads SDK_INT directly because this case declares no local copy of
                // the version.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    resultA.put(new String(new byte[]{}), cdma.getCellConnectionStatus());
                }
                resultA.put(new String(new byte[]{}), cdma.getCellIdentity().getBasestationId());
                resultA.put(new String(new byte[]{}), cdma.getCellIdentity().getNetworkId());
                resultA.put(new String(new byte[]{}), cdma.getCellIdentity().getLatitude());
                resultA.put(new String(new byte[]{}), cdma.getCellIdentity().getLongitude());
                resultA.put(new String(new byte[]{}), cdma.getCellIdentity().getSystemId());
                resultA.put(new String(new byte[]{}), cdma.getCellSignalStrength());
                resultA.put(new String(new byte[]{}), cdma.getCellSignalStrength().getDbm());
                resultA.put(new String(new byte[]{}), cdma.getCellSignalStrength().getLevel());
                resultA.put(new String(new byte[]{}), cdma.getCellSignalStrength().getAsuLevel());
                return resultA;
            // GSM includes PSC alongside ARFCN and BSIC, then LAC after the version-dependent
            // MCC/MNC block.
            case 2:
                CellInfoGsm gsm = (CellInfoGsm) info;
                JSONObject resultB = new JSONObject();
                // Named lvNumberA because lvNumber from case 0 is still in scope within the switch
                // block.
                int lvNumberA = Build.VERSION.SDK_INT;

                resultB.put(new String(new byte[]{}), getTimeStamp(gsm));
                resultB.put(new String(new byte[]{}), gsm.isRegistered());
                resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getCid());
                resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getPsc());
                resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getArfcn());
                resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getBsic());
                // Operator, MCC/MNC strings and connection status need API 28. In the else branch
                // only the integer MCC/MNC appear, and connection status is absent.
                if (lvNumberA > Build.VERSION_CODES.O_MR1) {
                    resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getMobileNetworkOperator());
                    resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getMccString());
                    resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getMncString());
                    resultB.put(new String(new byte[]{}), gsm.getCellConnectionStatus());
                } else {
                    resultB.put(new String(new byte[]{}), String.format(Locale.ENGLISH, "", gsm.getCellIdentity().getMcc()));
                    resultB.put(new String(new byte[]{}), String.format(Locale.ENGLISH, "", gsm.getCellIdentity().getMnc()));
                }
                resultB.put(new String(new byte[]{}), gsm.getCellIdentity().getLac());
                resultB.put(new String(new byte[]{}), gsm.getCellSignalStrength());
                resultB.put(new String(new byte[]{}), gsm.getCellSignalStrength().getDbm());
                resultB.put(new String(new byte[]{}), gsm.getCellSignalStrength().getLevel());
                resultB.put(new String(new byte[]{}), gsm.getCellSignalStrength().getAsuLevel());
                // As with WCDMA, only additional PLMNs depend on API 30.
                if (lvNumberA > Build.VERSION_CODES.Q) {
                    Set<String> plmns = gsm.getCellIdentity().getAdditionalPlmns();
                    if (plmns.size() > 0) {
                        JSONArray arr = new JSONArray();
                        for (String i : plmns) {
                            arr.put(i);
                        }
                        resultB.put(new String(new byte[]{}), arr);
                    }
                }
                return resultB;
            // Any cellType other than 0 to 4 lands here, so an unexpected code fails with
            // ClassCastException unless info really is a CellInfoTdscdma.
            default:
                // CellInfoTdscdma was added in API 29, so whenever this cast succeeds the API 28
                // getters below are available without a version check.
                CellInfoTdscdma tdscdma = (CellInfoTdscdma) info;
                CellIdentityTdscdma cellIdentity2 = tdscdma.getCellIdentity();
                JSONObject resultC = new JSONObject();

                resultC.put(new String(new byte[]{}), getTimeStamp(tdscdma));
                resultC.put(new String(new byte[]{}), tdscdma.isRegistered());
                resultC.put(new String(new byte[]{}), tdscdma.getCellConnectionStatus());
                resultC.put(new String(new byte[]{}), cellIdentity2.getCid());
                resultC.put(new String(new byte[]{}), cellIdentity2.getLac());
                resultC.put(new String(new byte[]{}), cellIdentity2.getMobileNetworkOperator());
                resultC.put(new String(new byte[]{}), cellIdentity2.getMccString());
                resultC.put(new String(new byte[]{}), cellIdentity2.getMncString());
                resultC.put(new String(new byte[]{}), cellIdentity2.getUarfcn());
                resultC.put(new String(new byte[]{}), tdscdma.getCellSignalStrength());
                resultC.put(new String(new byte[]{}), tdscdma.getCellSignalStrength().getDbm());
                resultC.put(new String(new byte[]{}), tdscdma.getCellSignalStrength().getLevel());
                resultC.put(new String(new byte[]{}), tdscdma.getCellSignalStrength().getAsuLevel());
                // Only the PLMN list is version-gated here, because getAdditionalPlmns requires
                // API 30.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Set<String> plmns = cellIdentity2.getAdditionalPlmns();
                    if (plmns.size() > 0) {
                        JSONArray arr = new JSONArray();
                        for (String i : plmns) {
                            arr.put(i);
                        }
                        resultC.put(new String(new byte[]{}), arr);
                    }
                }
                return resultC;
        }
    }
}

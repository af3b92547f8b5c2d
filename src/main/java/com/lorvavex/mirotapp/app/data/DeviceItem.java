/*
 * Holds one device's record (ids, model, alias and last reported DeviceState) and turns it into UI
 * facts. The model string picks an EDeviceType, and unknown values fall to ar05. That type decides
 * how the state's string flags are read in getDeviceStatus, isPowerOn, isAutoOn and isNatural.
 * getImageResource combines type and status to pick a drawable. Flags are compared against literal
 * strings such as "1" or "0", so a null field fails the comparison wherever it is checked.
 */
package com.lorvavex.mirotapp.app.data;

import com.lorvavex.mirotapp.R;

public class DeviceItem {

  private int dev_idx;
  private String serialno;
  private String dev_type_idx;
  private String dev_type;
  private String alias;
  private String dev_loc_idx;
  private String model;
  /**
   * Last reported state. getDeviceStatus returns null when this or its DC is null, while isPowerOn
   * and isAutoOn dereference it without a check.
   */
  private DeviceState dev_status_js;
  private int alexa_connect;
  private boolean delete;

  public int getDev_idx() {
    return dev_idx;
  }

  public void setDev_idx(int dev_idx) {
    this.dev_idx = dev_idx;
  }

  public String getSerialno() {
    return serialno;
  }

  public void setSerialno(String serialno) {
    this.serialno = serialno;
  }

  public String getDev_type_idx() {
    return dev_type_idx;
  }

  public void setDev_type_idx(String dev_type_idx) {
    this.dev_type_idx = dev_type_idx;
  }

  public String getAlias() {
    return alias;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public String getDev_type() {
    return dev_type;
  }

  public void setDev_type(String dev_type) {
    this.dev_type = dev_type;
  }

  public int getAlexa_connect() {
    return alexa_connect;
  }

  public void setAlexa_connect(int alexa_connect) {
    this.alexa_connect = alexa_connect;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public String getDev_loc_idx() {
    return dev_loc_idx;
  }

  public void setDev_loc_idx(String dev_loc_idx) {
    this.dev_loc_idx = dev_loc_idx;
  }

  public boolean isDelete() {
    return delete;
  }

  public void setDelete(boolean delete) {
    this.delete = delete;
  }

  public DeviceState getDev_status_js() {
    return dev_status_js;
  }

  public void setDev_status_js(DeviceState dev_status_js) {
    this.dev_status_js = dev_status_js;
  }

  /**
   * Values run from 0 to 3 in declaration order, and getValue exposes the number.
   */
  public enum EDeviceStatus {
    disconnect(0),
    waiting(1),
    working(2),
    empty_water(3);

    private int value;

    EDeviceStatus(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }
  }

  public enum EDeviceType {
    nr08("nr08"),
    nr07("nr07"),
    ar05("ar05"),
    mf01("mf01");

    private String value;

    EDeviceType(String value) {
      this.value = value;
    }

    public String value() {
      return this.value;
    }

    /**
     * Matching ignores case, so "NR08" and "nr08" both give nr08. Null and every unmatched string,
     * including "ar05" itself, fall through to ar05.
     */
    public static EDeviceType toEnum(String value) {
      if (value != null) {
        if (value.toLowerCase().equals("nr08"))
          return nr08;
        else if (value.toLowerCase().equals("nr07"))
          return nr07;
        else if (value.toLowerCase().equals("mf01"))
          return mf01;
      }
      return EDeviceType.ar05;
    }

  }

  /**
   * @param select background diff
   * @return resId
   */
  public int getImageResource(int select) {
    // This default is kept only when model is null. Any non-null model maps to one of the four
    // types below, and each of them overwrites it.
    int resId = R.drawable.ic_nr_08_on;
    if (model == null) return resId;

    EDeviceType type = getDeviceType();
    EDeviceStatus status = getDeviceStatus();

    // Only nr08 reads the status, showing the off icon when the status is null or disconnect; the
    // other models ignore status. A select of 1 picks the black variant, and any other value picks
    // the normal one.
    if (type == EDeviceType.nr08) {
      resId = R.drawable.ic_nr_08;

      if (status == null || status == EDeviceStatus.disconnect) {
        resId = R.drawable.ic_nr_08_off;
      } else {
        if (select != 1)
          resId = R.drawable.ic_nr_08;
        else
          resId = R.drawable.ic_nr_08_black;
      }
    } else if (type == EDeviceType.nr07) {
      resId = R.drawable.ic_nr_07;
      if (select != 1)
        resId = R.drawable.ic_nr_07;
      else
        resId = R.drawable.ic_nr_07_black;
    } else if (type == EDeviceType.ar05) {
      resId = R.drawable.ic_ar_05;
      if (select != 1)
        resId = R.drawable.ic_ar_05;
      else
        resId = R.drawable.ic_ar_05_black;
    } else if (type == EDeviceType.mf01) {
      resId = R.drawable.ic_mf_01;
      if (select != 1)
        resId = R.drawable.ic_mf_01;
      else
        resId = R.drawable.ic_black_mf_01;
    }
    return resId;
  }

  /**
   * @return enum EDeviceType
   */
  public EDeviceType getDeviceType() {
    return EDeviceType.toEnum(model);
  }

  /**
   * @return enum EDeviceStatus
   */

  public EDeviceStatus getDeviceStatus() {

    EDeviceType type = getDeviceType();
    DeviceState state = getDev_status_js();
    // Returned unchanged when no branch below matches. Example: nr08 with DC "0", PWR "1", HC
    // missing and WTR not "1" stays disconnect.
    EDeviceStatus status = EDeviceStatus.disconnect;

    // With no state or no DC flag there is no status at all; getImageResource treats this null
    // like disconnect.
    if (state == null || state.getDC() == null)
      return null;

    // A missing or non-numeric HC counts as 0, so it can never count as working.
    int HC = getHCValue(state);

    // Branch order sets priority: DC "1" beats everything, then HC "0" or PWR "0" gives waiting
    // before HC is tested for working. Example: DC "0", HC "2", PWR "1" gives working; the same
    // with PWR "0" gives waiting.
    if (type == EDeviceType.nr08) {
      if (state.getDC() != null && state.getDC().equals("1")) {
        status = EDeviceStatus.disconnect;
      } else if ((state.getHC() != null && state.getHC().equals("0")) || (state.getPWR() != null && state.getPWR().equals("0"))) {
        status = EDeviceStatus.waiting;
      } else if (state.getHC() != null && HC >= 1) {
        status = EDeviceStatus.working;
      } else {
        if (state.getWTR() != null && state.getWTR().equals("1")) {
          status = EDeviceStatus.empty_water;
        }
      }
    } else if (type == EDeviceType.nr07) {
      if (state.getDC() != null && state.getDC().equals("1")) {
        status = EDeviceStatus.disconnect;
      } else if ((state.getHC() != null && state.getHC().equals("0")) || (state.getPWR() != null && state.getPWR().equals("0"))) {
        status = EDeviceStatus.waiting;
      } else if (state.getHC() != null && HC >= 1) {
        status = EDeviceStatus.working;
      } else {
        // Unlike nr08, nr07 reports empty water only while PWR is also "1".
        if (state.getWTR() != null && state.getWTR().equals("1") && state.getPWR() != null && state.getPWR().equals("1")) {
          status = EDeviceStatus.empty_water;
        }
      }

    } else if (type == EDeviceType.ar05) {
      // ar05 ignores PWR; only HC decides between waiting and working.
      if (state.getDC() != null && state.getDC().equals("1")) {
        status = EDeviceStatus.disconnect;
      } else if (state.getHC() != null && state.getHC().equals("0")) {
        status = EDeviceStatus.waiting;
      } else if (state.getHC() != null && HC >= 1) {
        status = EDeviceStatus.working;
      } else {
        if (state.getWTR() != null && state.getWTR().equals("1")) {
          status = EDeviceStatus.empty_water;
        }
      }

    } else if (type == EDeviceType.mf01) {
      // mf01 is driven by PWR alone: "1" gives working and "0" gives waiting. Any other value,
      // including null, leaves disconnect.
      if (state.getDC() != null && state.getDC().equals("1")) {
        status = EDeviceStatus.disconnect;
      } else if (state.getPWR() != null && state.getPWR().equals("1")) {
        status = EDeviceStatus.working;
      } else if (state.getPWR() != null && state.getPWR().equals("0")) {
        status = EDeviceStatus.waiting;
      }
    }

    return status;
  }

  /** The humidity step HC as a number; a missing or non-numeric HC is 0. */
  private static int getHCValue(DeviceState state) {
    try {
      // parseInt accepts an optional sign but no spaces, so " 2" gives 0 and "-1" gives -1; both
      // fail the HC >= 1 tests.
      return Integer.parseInt(state.getHC());
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * @return is power on
   */
  public boolean isPowerOn() {

    DeviceState state = getDev_status_js();
    EDeviceType type = getDeviceType();

    // For ar05, power is on when auto is on (MOD "1") or HC >= 1; a missing or non-numeric HC
    // counts as 0 (getHCValue). State must be non-null for every model.
    if (type == EDeviceType.ar05) {
      if (isAutoOn()) {
        return true;
      } else {
        if (getHCValue(state) >= 1) {
          return true;
        } else {
          return false;
        }
      }
    } else {
      // Every model other than ar05 counts as on only when PWR is exactly "1".
      if (state.getPWR() == null)
        return false;
      if (state.getPWR().equals("1")) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * @return is regular is on
   */
  public boolean isAutoOn() {

    EDeviceType type = getDeviceType();
    DeviceState state = getDev_status_js();

    // For ar05, auto means MOD "1". Other models report auto whenever PWR is "1", which is the
    // same test isPowerOn uses for them. The state is dereferenced without a check, so it must be
    // set.
    if (type == EDeviceType.ar05) {
      if (state.getMOD() != null && state.getMOD().equals("1"))
        return true;
      else
        return false;
    } else {
      if (state.getPWR() == null)
        return false;
      if (state.getPWR().equals("1")) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * @return is natural wave on
   */
  public boolean isNatural() {

    EDeviceType type = getDeviceType();
    DeviceState state = getDev_status_js();

    // True only for mf01 with MOD exactly "5". A null state or MOD, or any other model, gives
    // false.
    if (type == EDeviceType.mf01 && state != null) {
      if (state.getMOD() != null) {
        if (state.getMOD().equals("5"))
          return true;
        else
          return false;
      }
    }
    return false;
  }

  /*
   return is support fan
  */
  public boolean isFan() {
    // Decided by the model alone, not by the state's FAN field.
    EDeviceType type = getDeviceType();

    if (type == EDeviceType.mf01)
      return true;
    else
      return false;
  }

}

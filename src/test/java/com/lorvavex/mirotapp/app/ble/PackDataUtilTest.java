/*
 * Checks PackDataUtil in both directions for each protocol family. Calling setProtocol with a type
 * constant and null picks the family that the get...Cmd builders then write. Calling it with a
 * received frame and a DataInfo parses the frame into that object. The chosen family and the
 * sbSetting flag are static, so each test picks its family before building commands. Several keys
 * are shifted or inverted between the value the app holds and the number on the wire, and the
 * expected strings and read-back values pin those mappings down.
 */
package com.lorvavex.mirotapp.app.ble;

import com.lorvavex.mirotapp.app.ble.model.DataInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The BLE frames PackDataUtil writes and reads, per protocol family (BaseProtocol and its models). */
@RunWith(RobolectricTestRunner.class)
public class PackDataUtilTest {
    /**
     * sbSetting is static and goes true once a full-state reply is parsed, so it is reset here to
     * keep one test's parse out of the next.
     */
    @Before
    public void context() {
        PackDataUtil.setContext(RuntimeEnvironment.getApplication());
        PackDataUtil.sbSetting = false;
    }

    @Test
    public void cpltColonFramesAndItsOwnCodes() {
        // A type constant with a null DataInfo only picks the frame family for the builders below.
        // A frame with a DataInfo parses it instead.
        PackDataUtil.setProtocol(PackDataUtil.TYPE_CPLT, null);
        assertEquals("#ANY,000,S,1,WHO:?;", PackDataUtil.getDevInfoCmd());
        assertEquals("#CPLT:S:ALL:REQ;", PackDataUtil.getReqAllStateCmd());
        assertEquals("#CPLT:C:PWR:0;", PackDataUtil.getPowerCmd(0, 0, 1, 1, "CPLT"));
        // In CPLT the humidity index goes out one higher: index 3 is sent as HC:4. Timer index 2
        // below is likewise sent as TMR:3.
        assertEquals("#CPLT:C:HC:4;", PackDataUtil.getHumidCmd(3, 0, "CPLT"));
        assertEquals("#CPLT:C:TMR:3;", PackDataUtil.getTimerCmd(2, "CPLT"));
        // Mute is inverted on the wire: 0 is sent as MU:1 here, and NR08 sends 1 as MU:0.
        assertEquals("#CPLT:C:MU:1;", PackDataUtil.getMuteCmd(0));
        // brightness: the step shown (1..5) goes out backwards, as the parser reads it back
        assertEquals("#CPLT:C:LM:5:LC:03:LB:4;", PackDataUtil.getMoodCmd(true, 5, 2, "03"));
        // With the light off, the same arguments send LM:4 instead of mode 5, and the parser reads
        // LM:4 back as light off. Brightness step 2 still goes out as 4.
        assertEquals("#CPLT:C:LM:4:LC:03:LB:4;", PackDataUtil.getMoodCmd(false, 5, 2, "03"));
        assertEquals("#CPLT:C:LM:2:LC:1:R:100:G:100:B:30:LB:4;", PackDataUtil.getMoodColorCmd(true, 3, 1, "R:100:G:100:B:30"));

        DataInfo d = new DataInfo();
        // Parsing maps the numbers back: HC:3 reads as 2, TMR:4 as 3, LC:1 as 2 and LB:4 as 1,
        // while HUMI and TEMP pass through. The trailing carriage return does not stop the parse.
        PackDataUtil.setProtocol("#CPLT:S:ALL:RES:PWR:1:HC:3:TMR:4:R:100:G:100:B:30:LM:2:LC:1:LB:4:MU:1:WTR:1:HUMI:40:TEMP:21;\r", d);
        assertTrue(PackDataUtil.sbSetting);
        // MU:1 and WTR:1 both read as false, so these flags are inverted on the way in as well.
        assertTrue(d.isPWR() && d.isLIGHT() && !d.isMU() && !d.isWTR());
        assertEquals("HC TMR LM LC LB humi temp", "2 3 2 2 1 40 21", d.getHC() + " " + d.getTMR() + " " + d.getLM() + " "
                + d.getLC() + " " + d.getLB() + " " + d.getHumi() + " " + d.getTemp());
        PackDataUtil.setProtocol("#CPLT:S:ALL:RES:PWR:0:LM:4;", d);
        assertFalse(d.isPWR() || d.isLIGHT());
    }

    @Test
    public void commaModelsAr05Nr07Nr08() {
        PackDataUtil.setProtocol(PackDataUtil.TYPE_NR07, null);
        // In the comma form the fourth field counts the key:value pairs that follow: 1 here and 4
        // in the power command.
        assertEquals("#NR07,000,S,1,REQ:ALL;", PackDataUtil.getReqAllStateCmd());
        // NR07 power carries mode, humidity and the timer's code (index 2 = 4 hours)
        assertEquals("#NR07,000,C,4,PWR:1,MOD:0,HC:3,TMR:4;", PackDataUtil.getPowerCmd(1, 0, 3, 2, "NR07"));
        assertEquals("#NR07,000,C,2,MOD:0,HC:2;", PackDataUtil.getHumidCmd(2, 0, "NR07"));
        assertEquals("#NR07,000,C,1,TMR:8;", PackDataUtil.getTimerCmd(3, "NR07"));
        assertEquals("#NR07,000,C,3,LM:3,LC:07,LB:1;", PackDataUtil.getMoodCmd(true, 3, 5, "07"));
        DataInfo d = new DataInfo();
        // TMR:8 reads back as index 3, LC:07 as 7 and LB:1 as step 4. MU:1 gives false and WTR:0
        // gives true.
        PackDataUtil.setProtocol("#NR07,105,S,13,PWR:1,MOD:1,HC:3,TMR:8,LM:3,LC:07,LB:1,MU:1,WTR:0,TILT:1,PA:1,HUMI:50,TEMP:19;", d);
        assertTrue(d.isPWR() && d.isMod() && d.isLIGHT() && !d.isMU() && d.isWTR());
        assertEquals("HC TMR LM LC LB TILT PA humi temp", "3 3 3 7 4 1 1 50 19", d.getHC() + " " + d.getTMR() + " " + d.getLM()
                + " " + d.getLC() + " " + d.getLB() + " " + d.getTILT() + " " + d.getPA() + " " + d.getHumi() + " " + d.getTemp());

        // AR05: no power key (humidity 0 is off, and the app holds power on), timer 0..9 hours
        PackDataUtil.setProtocol(PackDataUtil.TYPE_AR05, null);
        // AR05 power off with humidity 2 and timer 3 sends only MOD:0 and HC:0, the same frame as
        // turning the mode off.
        assertEquals("#AR05,000,C,2,MOD:0,HC:0;", PackDataUtil.getPowerCmd(0, 0, 2, 3, "AR05"));
        assertEquals("#AR05,000,C,2,MOD:0,HC:0;", PackDataUtil.getModCmd(0, "AR05"));
        assertEquals("#AR05,000,C,1,MOD:1;", PackDataUtil.getModCmd(1, "AR05"));
        assertEquals("#AR05,000,C,1,TMR:7;", PackDataUtil.getTimerCmd(7, "AR05"));
        DataInfo a = new DataInfo();
        PackDataUtil.setProtocol("#AR05,105,S,1,IAM:AR05;", a);
        PackDataUtil.setProtocol("#AR05,105,S,4,MOD:0,HC:2,TMR:9,PA:1;", a);
        assertEquals("AR05", a.getModel());
        // The status frame carries no PWR or TILT key, yet power reads as on and TILT as 1.
        assertTrue(a.isPWR() && a.getTILT() == 1 && a.getPA() == 1);
        assertEquals(2, a.getHC());
        assertEquals(9, a.getTMR());

        // The TYPE_NE08 constant selects frames headed #NR08, which send humidity unchanged and
        // without MOD.
        PackDataUtil.setProtocol(PackDataUtil.TYPE_NE08, null);
        assertEquals("#NR08,000,C,1,PWR:1;", PackDataUtil.getPowerCmd(1, 0, 0, 0, "NR08"));
        assertEquals("#NR08,000,C,1,HC:1;", PackDataUtil.getHumidCmd(1, 0, "NR08"));
        assertEquals("#NR08,000,C,1,MU:0;", PackDataUtil.getMuteCmd(1));
        DataInfo n = new DataInfo();
        PackDataUtil.setProtocol("#NR08,105,S,3,PWR:1,HC:0,TMR:1;", n);
        assertTrue(n.isPWR());
        assertEquals(0, n.getHC());
        assertEquals(1, n.getTMR());
    }
}

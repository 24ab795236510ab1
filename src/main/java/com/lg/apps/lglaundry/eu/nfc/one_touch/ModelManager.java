/*
 * Keeps the course resources, control-data encoders and usage records for one appliance model at a
 * time, and answers every model-specific lookup the NFC screens make. Callers pass a model string
 * to setModelObj. It first picks a control-data encoder through setUXControlData, then builds one
 * course-resource object, either in a dedicated field or in the shared modelbase slot, and the
 * getters run a matching chain of string tests to find that object again. Separate setters load
 * tub-clean, detergent-guide, layout and use-history data into fields that the matching getters
 * read back, so each setter must run before its getters. Resource-id methods map a model to array,
 * string or drawable ids. The byte methods turn a chosen course or a stored history record into
 * control bytes, and one eagerly built instance is shared by all callers through getInstance.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_DetergentGuideData;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_UseHistoryDataManager;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Dryer_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Dryer_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Dryer_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Rocky3_2WayD_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Sapience_2WayD_AUS_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Sapience_2WayD_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Sapience_Pro_D_ES_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Titan27_RefreshD_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Victor_B_RefreshD_999_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience21_HD_TW_Heater_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience27_Best_BR_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience2_25_Best_TW_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience2_25_Better_TW_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21HD_AUS_Non_Heater_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21HD_IN_Heater_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21_HD_SG_Heater_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21_HD_SG_Non_Heater_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21_HD_TH_Non_Heater_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_25_Best_11KG_AR_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_25_Best_9KG_AUS_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_25_Better_9KG_AUS_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_25_Pro_PE_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_HD_21_Heater_CL_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_HD_21_Non_Heater_PE_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wo_br.Titan27_Semi_WO_BR_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.BigIn_Plus_WD_Hybrid;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.BigIn_Plus_Washer_N_Steam;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.BigIn_Plus_Washer_Steam;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.BigIn_Plus_Washer_Steam_AUS;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_F14B2SQ;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_F16B2HQ;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.up_hybrid.UPHybrid_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_CourseBase;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_WMUseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_WMUxControlData;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.AU_Prime_Plus_F14FPNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.AU_Prime_Plus_F14TPHQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.BR_Titan_Hybrid_F14T2HQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Basic_F12T4NQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Basic_F12W4SQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Basic_F14T4NQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Better_F12T2SQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Better_F14T2SQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Good_F12T3NQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.PostDD_UP_Good_F14T3NQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.TITAN_BASIC_F12S4NQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.TITAN_BETTER_F12W2DQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD.TITAN_PRIME_F14TPDQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Eco_Jupiter;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Neo_Jupiter_RC8;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Neo_Jupiter_RC9;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Neo_Prime_Non_Steam_8KG_AUS_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Neo_Prime_Non_Steam_8KG_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Neo_Prime_Non_Steam_9KG_AUS_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Neo_Prime_Non_Steam_9KG_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Next_Jupiter;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Prime_Hybrid;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.TT27_WO_PE_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.TT27_WO_TW_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Titan27_WD_CA_NFC_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Titan27_WO_BR_NFC_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Titan27_WO_LT_NFC_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun25_WD_PostDD_EG_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun25_WD_PostDD_MX_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun25_WD_PostDD_TW_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun25_WO_PostDD_ID_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun25_WO_PostDD_TW_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun_14KG_F_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Topgun_14KG_G_OneTouchRes;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_BasicWin_F12U1QFNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_BasicWin_F14U1QFNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Basic_F12U1TDNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Basic_F12U1WDSQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Basic_F12W4DQ_WD_EU;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Basic_F14U1TDNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Better_F12U1JBSQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Better_F12W3DQ_WD_EU;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Better_F14U1JBSQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Good_F12U1FCNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.UP_Good_F14U1FCNQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.model.Victor_B_999_W_NFC_OneTouch_Res;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.UP_Basic_Hybrid_F14T4HQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.UP_Better_Hybrid_F14J2HQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.UP_Better_Hybrid_F14T2HF;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.UP_Prime_Hybrid_F14T4HQ;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.UP_Prime_Hybrid_F14TPHF;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.CourseCountStats;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycle;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.dryer.Duct_Victor_B_Refresh_Dryer;
import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * All state lives in instance fields of the single shared object. A later setModelObj call for
 * another model replaces the modelbase slot and, for generic models, the shared encoder, while
 * objects built for earlier models stay in their dedicated fields. Calls for different models
 * therefore must not be interleaved unless each model's setters run again before its getters.
 */
public class ModelManager {
    private static final String TAG = "ModelManager";
    /**
     * Created when the class loads. The private constructor keeps it the only instance, and
     * getInstance hands out this reference every time.
     */
    private static ModelManager mModelManager = new ModelManager();

    /**
     * One dedicated field per course-resource class that setModelObj builds outside modelbase.
     * Each stays null until setModelObj sees its model. The dispatch getters dereference these
     * fields directly, so setModelObj must have run for the same model before any category or
     * course lookup.
     */
    private UP_Better_F14U1JBSQ mUP_Better_F14U1JBSQ_model;
    private UP_Better_F12U1JBSQ mUP_Better_F12U1JBSQ_model;
    private UP_Good_F14U1FCNQ mUP_Good_F14U1FCNQ_model;
    private UP_Good_F12U1FCNQ mUP_Good_F12U1FCNQ_model;
    private UP_Basic_F14U1TDNQ mUP_Basic_F14U1TDNQ_model;
    private UP_Basic_F12U1TDNQ mUP_Basic_F12U1TDNQ_model;
    private UP_BasicWin_F14U1QFNQ mUP_BasicWin_F14U1QFNQ_model;
    private UP_BasicWin_F12U1QFNQ mUP_BasicWin_F12U1QFNQ_model;

    /**
     * Built only for the converted UP washer name F14A8RDH_WD_EU. Every UP dispatch in the getters
     * tests that name last before falling back to modelbase.
     */
    private Prime_Hybrid mPrime_Hybrid;

    /**
     * Dedicated objects for the two Jupiter strings RC8082AV2Z and RC8055AH2M. The other Jupiter
     * and Neo Prime dryer strings share modelbase instead.
     */
    private Next_Jupiter mNextJupiter;
    private Eco_Jupiter mEcoJupiter;

    /**
     * Dedicated objects for single models and dryer pairs that setModelObj matches by raw string.
     * Each getter tests the same strings, in a similar order, to pick the right field back out.
     */
    private Titan27_WD_ZH_OneTouch_Res mTitan27_WD_ZH_OneTouch_Res;
    private Titan_Better_F14B2SQ mTitan_Better_F14B2SQ_model;
    private Titan_Better_F16B2HQ mTitan_Better_F16B2HQ_model;
    /**
     * Holds the object for TA0F only. Every other Sapience string is stored in modelbase.
     */
    private Sapience_OneTouch_Res mSapiOneTouch_Res;
    private Victor_WO_PN_OneTouch_Res mVictor_WO_PN_OneTouch_Res;
    private Titan27_RefreshD_OneTouchRes mTitan27_Refresh_Dryer;
    private Victor_B_RefreshD_999_OneTouchRes mVictor_b_Refresh_Dryer;
    private Rocky3_2WayD_OneTouchRes mRocky3_2Way_Dryer;
    private Sapience_2WayD_OneTouchRes mSapience_2Way_Dryer;
    private Sapience_2WayD_AUS_OneTouchRes mSapience_2Way_Aus_Dryer;
    private Topgun_14KG_F_OneTouchRes mTopgun_14KG_F_model;
    private Topgun_14KG_G_OneTouchRes mTopgun_14KG_G_model;
    /**
     * Set by setLayoutForCycle and returned unchanged by getLayoutForCycle; null until that setter
     * has run.
     */
    private SetLayoutForCycle mSetLayoutForCycle;
    /**
     * Created by setUseHistoryDataManager. setRecentCycle, setFavoriteCycle, getUsedHistoryLastIdx
     * and getHistoryCourseCount all read it, so that setter has to come first.
     */
    My_WM_UseHistoryDataManager mMy_WM_UseHistoryDataManager;

    /**
     * Replaced with a fresh list on every getHistoryCourseCount call.
     */
    ArrayList<CourseCountStats> mCourseCountStats;
    /**
     * Filled by setDetergentGuide and read by the four detergent getters, none of which look at
     * their model argument.
     */
    My_WM_DetergentGuideData mDetergentGuideUP;
    /**
     * Filled by setTubClean for non-dryer models. isAlertTubClean, getTubcleanCount and both
     * tub-clean byte methods read it.
     */
    My_WM_TubClean mTubCleanUP;


    /**
     * Shared slot for every course-resource object setModelObj does not keep in a dedicated field.
     * Each such assignment replaces the previous one. Every dispatcher falls back to this slot
     * when none of its explicit tests matches, so what those fallbacks return depends on the last
     * model set here.
     */
    private ModelBase modelbase;

    /**
     * Filled by setTubClean only when Common.isDryerModel accepts the model. The duct-alarm
     * methods read its level.
     */
    Duct_Victor_B_Refresh_Dryer mDuct_Dryer;

    /**
     * Private so the eagerly created static field stays the only instance.
     */
    private ModelManager() {
    }

    /**
     * Filled by setRecentCycle. Read by getRecentCycle, getRecentCycleByte and
     * RecentCourseIsDownloadCourse.
     */
    WM_UseHistoryData mWM_RecentCycle; // for LaundryDiary
    Dryer_WM_UxControlData mDryer_UxControlData; // dryer_uxcontrol
    Sapience_WM_UxControlData mSapience_UxControlData; // for sapience
    Victor_WO_PN_WMUxControlData mVictor_UxControlData;// for victor
    Topgun_WM_UxControlData mTopgun_UxContralData;// for topgun
    Titan_Better_UxControlData mTitan_Better_UxControlData; //for titan better
    /**
     * Generic encoder returned by Common.getUxConrolData. setUXControlData fills it only for
     * models that none of its earlier tests accept. The tub-clean byte methods use its null state
     * to decide whether to call setUXControlData again.
     */
    WM_UxControlData mUxControlData; // for uxcontrol
    Titan27_WD_ZH_WM_UxControlData mTitan27_UxControlData; // for CIS Titan 27 Direct Dry
    /**
     * Filled by setFavoriteCycle. Read by getFavoriteCycle, getFavoriteCycleByte and
     * FavoriteCourseIsDownloadCourse.
     */
    WM_UseHistoryData mWM_FavoriteCycle; // for favoriteCycle

    /**
     * The model argument is not used. Every caller gets the same instance whichever model it
     * names, so per-model state must be loaded through the setters.
     */
    public static ModelManager getInstance(String model) {
        return mModelManager;
    }

    /**
     * Creates one encoder per call, chosen by the first test that matches, so the order of tests
     * decides the encoder. For example, a string accepted by both Common.isDryerModel and
     * Common.isTopgunModel would get only the dryer encoder. Encoders built for other models in
     * earlier calls stay in their fields. A model no test accepts falls to the generic encoder,
     * which the final fallbacks of the byte methods use.
     */
    public void setUXControlData(String model) {
        // Tested first because this one string has its own encoder type. The same string is also
        // checked ahead of the family tests in the tub-clean and history byte methods.
        if ("F1299RDSU7_WD_CA".equals(model)) { // CIS Titan27 WD
            // Paired with mTitan27_WD_ZH_OneTouch_Res, which setModelObj builds for the same
            // string. getOnetouchCourseByteData encodes that object's courses with this encoder.
            mTitan27_UxControlData = new Titan27_WD_ZH_WM_UxControlData();
        } else if (Common.isBigInModel(model) || Common.isBigInPlusModel(model)) {
            // Both BigIn families share this one encoder type. The byte methods pass it
            // Titan_Better_Course_base courses, casting the modelbase course for BigIn Plus
            // models.
            mTitan_Better_UxControlData = new Titan_Better_UxControlData();
        } else if (Common.isSapiencePostDDModel(model)) {
            // setUXControlData for sapience_uxcontrol for sapience
            mSapience_UxControlData = new Sapience_WM_UxControlData();
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            // setUXControlData for victor uxcontrol for victor
            mVictor_UxControlData = new Victor_WO_PN_WMUxControlData();
        } else if (Common.isDryerModel(model)) {
            // Reached only by dryer strings that did not match the earlier tests.
            // getOnetouchCourseByteData uses this encoder for the US and AUS refresh and two-way
            // dryers.
            mDryer_UxControlData = new Dryer_WM_UxControlData();
        } else if (Common.isTopgunModel(model)) {
            // setUXControlData for Topgun uxcontrol for Topgun
            mTopgun_UxContralData = new Topgun_WM_UxControlData();
        } else {
            // add here other models.
            mUxControlData = Common.getUxConrolData(model);
        }
    }

    /**
     * Runs setUXControlData, then builds the course-resource object for the model and calls
     * setCategory on it, which the category and course getters rely on. A model matched by no
     * branch gets no new object, so the fields keep whatever earlier calls left there. At most one
     * object is built per call: one stored in modelbase replaces the previous one, while dedicated
     * fields persist across calls for different models.
     */
    public void setModelObj(String model) {
        // Runs first so that after this single call getOnetouchCourseByteData finds both the
        // course object and an encoder it needs.
        setUXControlData(model);
        if (Common.isUPWasherModel(model)) {
            // The UP washer branches compare the converted one-touch name, not the raw model, so
            // several raw strings can share one resource class. The getters convert the same way
            // to find it again.
            String onetouchModelName = Common.changeToOneTouchModel(model);
            if(onetouchModelName.equals("F14JBSQ_W_EU")) {
                mUP_Better_F14U1JBSQ_model = new UP_Better_F14U1JBSQ();
                // setCategory runs right after construction in every branch. The getters assume
                // the categories already exist and never call it themselves.
                mUP_Better_F14U1JBSQ_model.setCategory();
            } else if(onetouchModelName.equals("F12TBSQ_W_EU")) {
                mUP_Better_F12U1JBSQ_model = new UP_Better_F12U1JBSQ();
                mUP_Better_F12U1JBSQ_model.setCategory();
            } else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
                mUP_Good_F14U1FCNQ_model = new UP_Good_F14U1FCNQ();
                mUP_Good_F14U1FCNQ_model.setCategory();
            } else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
                mUP_Good_F12U1FCNQ_model = new UP_Good_F12U1FCNQ();
                mUP_Good_F12U1FCNQ_model.setCategory();
            } else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
                mUP_Basic_F14U1TDNQ_model = new UP_Basic_F14U1TDNQ();
                mUP_Basic_F14U1TDNQ_model.setCategory();
            } else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
                mUP_Basic_F12U1TDNQ_model = new UP_Basic_F12U1TDNQ();
                mUP_Basic_F12U1TDNQ_model.setCategory();
            }else if (onetouchModelName.equals("F12WDSQ_W_EU")||
                    onetouchModelName.equals("F12NDSQ_W_EU")) {
                // Two converted names share UP_Basic_F12U1WDSQ, which is kept in modelbase rather
                // than a dedicated field. The UP dispatch in the getters lists neither name, so it
                // reaches this object through its final modelbase fallback.
                modelbase = new UP_Basic_F12U1WDSQ();
                modelbase.setCategory();
            }else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
                mUP_BasicWin_F12U1QFNQ_model = new UP_BasicWin_F12U1QFNQ();
                mUP_BasicWin_F12U1QFNQ_model.setCategory();
            }else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
                mUP_BasicWin_F14U1QFNQ_model = new UP_BasicWin_F14U1QFNQ();
                mUP_BasicWin_F14U1QFNQ_model.setCategory();
            }else if (onetouchModelName.equals("F14A8RDH_WD_EU")) {
                // A converted UP washer name not listed in this chain builds nothing. The getters
                // would then read modelbase, holding whatever an earlier model left there.
                mPrime_Hybrid = new Prime_Hybrid();
                mPrime_Hybrid.setCategory();
            }
        } else if (model.equals("RC8082AV2Z")) {
            // From here on most branches test the raw model string. RC8082AV2Z and RC8055AH2M get
            // dedicated fields, while the Neo Jupiter and Neo Prime strings that follow share
            // modelbase.
            mNextJupiter = new Next_Jupiter();
            mNextJupiter.setCategory();
        } else if (model.equals("RC8055AH2M")) {
            mEcoJupiter = new Eco_Jupiter();
            mEcoJupiter.setCategory();
        } else if (model.equals("RC8055AP2Z")) {
            // RC8055AP2Z and RC9055AP2Z are the two strings getOnetouchCourseByteData sends to its
            // final ForDryer branch through getCourseNeoJupiter.
            modelbase = new Neo_Jupiter_RC8();
            modelbase.setCategory();
        } else if (model.equals("RC9055AP2Z")) {
            modelbase = new Neo_Jupiter_RC9();
            modelbase.setCategory();
        } else if (model.equals("RC8066A6F")) {
            // The Neo Prime non-steam objects are read back through getCourseNeoPrimeNonSteam.
            // Their AUS strings RC8066A2F and RC9066G2F also select the AUS course list and
            // history converter elsewhere in this class.
            modelbase = new Neo_Prime_Non_Steam_8KG_OneTouchRes();
            modelbase.setCategory();
        } else if (model.equals("RC9066C3F")) {
            modelbase = new Neo_Prime_Non_Steam_9KG_OneTouchRes();
            modelbase.setCategory();
        } else if (model.equals("RC8066A2F")) {
            modelbase = new Neo_Prime_Non_Steam_8KG_AUS_OneTouchRes();
            modelbase.setCategory();
        } else if (model.equals("RC9066G2F")) {
            modelbase = new Neo_Prime_Non_Steam_9KG_AUS_OneTouchRes();
            modelbase.setCategory();

        } else if (model.equals("F14F1FNY_WO_EN") || model.equals("F14E9CDYK3_WO_US")) {
            // Two raw strings share this class. getRecentCycleByte and getFavoriteCycleByte pair
            // them with the DownloadVer1 converter, and isDownloadCourse gives them their own
            // list.
            modelbase = new Victor_B_999_W_NFC_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("FH4E9CDYP7_WO_BR")) {
            modelbase = new Titan27_WO_BR_NFC_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("FH4F2CDYP3_WO_LT")) {
            modelbase = new Titan27_WO_LT_NFC_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("FH0D7DDMK6_WD_MX")) {
            modelbase = new Topgun25_WD_PostDD_MX_OneTouch_Res();
            modelbase.setCategory();
        }else if (model.equals("FH0C8CDSK7TAIWAN")) {
            modelbase = new TT27_WO_TW_OneTouchRes();
            modelbase.setCategory();
        } else if (Common.isUPHybridModel(model)) {
            // Hybrids that Common.isSameUPHybridModel accepts are told apart by converted name. If
            // that name matches neither test, no object is built.
            if (Common.isSameUPHybridModel(model)) {
                String onetouchModelName = Common.changeToOneTouchModel(model);
                if(onetouchModelName.equals("F12W4DQ_WD_EU")) {
                    modelbase = new UP_Basic_F12W4DQ_WD_EU();
                    modelbase.setCategory();
                } else if(onetouchModelName.equals("F12W3DQ_WD_EU")) {
                    modelbase = new UP_Better_F12W3DQ_WD_EU();
                    modelbase.setCategory();
                }
            } else if (model.equals("F14T4HQ_WD_EU")) {
                // The remaining explicit hybrid strings are compared raw, without conversion.
                modelbase = new UP_Basic_Hybrid_F14T4HQ();
                modelbase.setCategory();
            } else if (model.equals("F14T4HQ")) {
                modelbase = new UP_Prime_Hybrid_F14T4HQ();
                modelbase.setCategory();
            } else if (model.equals("F14T2HF")) {
                modelbase = new UP_Better_Hybrid_F14T2HF();
                modelbase.setCategory();
            } else if (model.equals("F14TPHF")) {
                modelbase = new UP_Prime_Hybrid_F14TPHF();
                modelbase.setCategory();
            } else {
                // Catch-all: any UP hybrid string that the four explicit raw tests miss gets
                // UP_Better_Hybrid_F14J2HQ.
                modelbase = new UP_Better_Hybrid_F14J2HQ();
                modelbase.setCategory();
            }
        } else if (model.equals("F1299RDSU7_WD_CA")) {
            // This string keeps a dedicated field, and its encoder comes from the first test of
            // setUXControlData.
            mTitan27_WD_ZH_OneTouch_Res = new Titan27_WD_ZH_OneTouch_Res();
            mTitan27_WD_ZH_OneTouch_Res.setCategory();
        } else if (model.equals("FH299RDSU7_WD_CA")) {
            // Stored in modelbase. getOnetouchCourseByteData casts its course to
            // Topgun_Course_base and encodes it with mTopgun_UxContralData, which setUXControlData
            // creates only for strings Common.isTopgunModel accepts.
            modelbase = new Titan27_WD_CA_NFC_OneTouchRes();
            modelbase.setCategory();
        } else if (model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN")) {
            mVictor_WO_PN_OneTouch_Res = new Victor_WO_PN_OneTouch_Res();
            mVictor_WO_PN_OneTouch_Res.setCategory();
        } else if (Common.isBigInModel(model)) {
            // BigIn models are told apart by converted name, and a name other than the two tested
            // builds nothing. In that case the getters fall back to mTitan_Better_F14B2SQ_model.
            String onetouchModelName = Common.changeToOneTouchModel(model);
            if(onetouchModelName.equals("F14B2SQ")) {
                mTitan_Better_F14B2SQ_model = new Titan_Better_F14B2SQ();
                mTitan_Better_F14B2SQ_model.setCategory();
            } else if(onetouchModelName.equals("F16B2HQ")) {
                mTitan_Better_F16B2HQ_model = new Titan_Better_F16B2HQ();
                mTitan_Better_F16B2HQ_model.setCategory();
            }
        } else if (Common.isBigInPlusModel(model)) {
            // BigIn Plus models are matched by raw string, and all four land in modelbase.
            // getOnetouchCourseByteData casts their courses to Titan_Better_Course_base.
            if (model.equals("FH495BDNK2")) {
                modelbase = new BigIn_Plus_Washer_N_Steam();
                modelbase.setCategory();
            } else if (model.equals("FH495BDSK2")) {
                modelbase = new BigIn_Plus_Washer_Steam();
                modelbase.setCategory();
            } else if (model.equals("FH695BDHK2N")) {
                modelbase = new BigIn_Plus_WD_Hybrid();
                modelbase.setCategory();
            } else if (model.equals("FH495KDSK2")) {
                modelbase = new BigIn_Plus_Washer_Steam_AUS();
                modelbase.setCategory();
            }
        } else if (model.equals("TA0F")) {
            // Only TA0F gets the dedicated Sapience field. The other Sapience strings below share
            // modelbase, which getOnetouchCourseByteData casts to Sapience_Course_base when
            // Common.isSapiencePostDDModel accepts the model.
            mSapiOneTouch_Res = new Sapience_OneTouch_Res();
            mSapiOneTouch_Res.setCategory();
        } else if (model.equals("Tb0F")) {
            // Several Sapience classes are shared by two raw strings each, for example SF23 and
            // SF25. The course-name resource maps group the same strings together.
            modelbase = new Sapience27_Best_BR_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("St14")) {
            modelbase = new Sapience2_25_Better_TW_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("St16") || model.equals("St06")) {
            modelbase = new Sapience2_25_Best_TW_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SA1F") || model.equals("SA1b")) {
            modelbase = new Sapience_25_Best_9KG_AUS_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("Sr1F")) {
            modelbase = new Sapience_25_Best_11KG_AR_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SA1d") || model.equals("SA19")) {
            modelbase = new Sapience_25_Better_9KG_AUS_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("PEdd") || model.equals("PPdd")) {
            modelbase = new Sapience_25_Pro_PE_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SF27")) {
            modelbase = new Sapience_21_HD_SG_Heater_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SF23") || model.equals("SF25")) {
            modelbase = new Sapience_21_HD_SG_Non_Heater_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SH23")) {
            modelbase = new Sapience_21_HD_TH_Non_Heater_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SL32")) {
            modelbase = new Sapience_HD_21_Heater_CL_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SL30")) {
            modelbase = new Sapience_HD_21_Non_Heater_PE_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("St21")) {
            modelbase = new Sapience21_HD_TW_Heater_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SL31")) {
            modelbase = new Sapience_21HD_IN_Heater_OneTouch_Res();
            modelbase.setCategory();
        } else if (model.equals("SA04")) {
            modelbase = new Sapience_21HD_AUS_Non_Heater_OneTouch_Res();
            modelbase.setCategory();
        }  else if (Common.isPostDDModel(model)) {     //PostDD
            // change to onetouch model
            String onetouchModelName = Common.changeToOneTouchModel(model);
            // Post-DD models are told apart by converted name, and every result goes to modelbase.
            // A converted name not listed builds nothing.
            if (onetouchModelName.equals("F12T2SQ")) {
                modelbase = new PostDD_UP_Better_F12T2SQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14T2SQ")) {
                modelbase = new PostDD_UP_Better_F14T2SQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F12T3NQ")) {
                modelbase = new PostDD_UP_Good_F12T3NQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14T3NQ")) {
                modelbase = new PostDD_UP_Good_F14T3NQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F12T4NQ")) {
                modelbase = new PostDD_UP_Basic_F12T4NQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14T4NQ")) {
                modelbase = new PostDD_UP_Basic_F14T4NQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F12W4SQ")) {
                modelbase = new PostDD_UP_Basic_F12W4SQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14TPNQ_AUS")) {
                // The converted names here carry suffixes such as _AUS and _BRS, so the conversion
                // has to keep them for these tests to match.
                modelbase = new AU_Prime_Plus_F14FPNQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14TPHQ_AUS")) {
                modelbase = new AU_Prime_Plus_F14TPHQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F12W2DQ")) {
                modelbase = new TITAN_BETTER_F12W2DQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F12S4NQ")) {
                modelbase = new TITAN_BASIC_F12S4NQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14T2HQ_BRS")) {
                modelbase = new BR_Titan_Hybrid_F14T2HQ();
                modelbase.setCategory();
            } else if (onetouchModelName.equals("F14TPDQ")) {
                modelbase = new TITAN_PRIME_F14TPDQ();
                modelbase.setCategory();
            }
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")) {
            // Each dryer pair of raw strings shares one class and one dedicated field, matching
            // the paired tests in the getters.
            mTitan27_Refresh_Dryer = new Titan27_RefreshD_OneTouchRes();
            mTitan27_Refresh_Dryer.setCategory();
        } else if (model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            mVictor_b_Refresh_Dryer = new Victor_B_RefreshD_999_OneTouchRes();
            mVictor_b_Refresh_Dryer.setCategory();
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")) {
            mRocky3_2Way_Dryer = new Rocky3_2WayD_OneTouchRes();
            mRocky3_2Way_Dryer.setCategory();
        } else if (model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")) {
            mSapience_2Way_Dryer = new Sapience_2WayD_OneTouchRes();
            mSapience_2Way_Dryer.setCategory();
        } else if (model.equals("RV13A8A_D_US")) {
            // Unlike the other dryers, this one is kept in modelbase. getOnetouchCourseByteData
            // casts its course to Dryer_Course_base before encoding.
            modelbase = new Sapience_Pro_D_ES_OneTouchRes();    //RV13A8A
            modelbase.setCategory();
        } else if(model.equals("RV1381E8N_D_AUS")) {
            mSapience_2Way_Aus_Dryer = new Sapience_2WayD_AUS_OneTouchRes();
            mSapience_2Way_Aus_Dryer.setCategory();
        } else if (model.equals("FH2D7RD7_F")) {
            // The two 14KG strings get dedicated fields. The later Topgun strings use modelbase
            // and are cast to Topgun_Course_base when encoded.
            mTopgun_14KG_F_model = new Topgun_14KG_F_OneTouchRes();
            mTopgun_14KG_F_model.setCategory();
        } else if (model.equals("FH2D7RD7_G")) {
            mTopgun_14KG_G_model = new Topgun_14KG_G_OneTouchRes();
            mTopgun_14KG_G_model.setCategory();
        }else if (model.equals("FH0D7DDMK62_WD_EG")) {
            // These modelbase-backed strings are matched by name in getOnetouchCourseByteData. The
            // category and course getters have no explicit test for them and reach them only
            // through the modelbase fallback.
            modelbase = new Topgun25_WD_PostDD_EG_OneTouchRes();
            modelbase.setCategory();
        }else if (model.equals("FH0D7DDNK02_WO_ID")) {
            modelbase = new Topgun25_WO_PostDD_ID_OneTouchRes();
            modelbase.setCategory();
        }else if (model.equals("FH0D7DDNK0_WO_TW")) {
            modelbase = new Topgun25_WO_PostDD_TW_OneTouchRes();
            modelbase.setCategory();
        }else if (model.equals("FH0D7DDMK0_WD_TW")) {
            modelbase = new Topgun25_WD_PostDD_TW_OneTouchRes();
            modelbase.setCategory();
        }else if (model.equals("F17WB_W_KR")) {
            modelbase = new TT27_WO_PE_OneTouchRes();
            modelbase.setCategory();
        }
    }

    /**
     * Converts the model once, then walks a nested conditional that mirrors setModelObj to find
     * the object built for this model and asks it for its category count. Any string the chain
     * does not name ends at modelbase. Example: a UP washer whose converted name is F12WDSQ_W_EU
     * matches none of the nine UP tests and reads modelbase, where setModelObj stored
     * UP_Basic_F12U1WDSQ.
     */
    public int getCategoryCount(String model) {
        // Converted once and reused by both the UP tests and the BigIn test below.
        String onetouchModelName = Common.changeToOneTouchModel(model);
        return Common.isUPWasherModel(model) ?
                onetouchModelName.equals("F14JBSQ_W_EU")?
                        mUP_Better_F14U1JBSQ_model.getCategoryCount() :
                        onetouchModelName.equals("F12TBSQ_W_EU")?
                                mUP_Better_F12U1JBSQ_model.getCategoryCount() :
                                onetouchModelName.equals("F14FCNQ_W_EU")?
                                        mUP_Good_F14U1FCNQ_model.getCategoryCount() :
                                        onetouchModelName.equals("F12FCNQ_W_EU")?
                                                mUP_Good_F12U1FCNQ_model.getCategoryCount() :
                                                onetouchModelName.equals("F14TDNQ_W_EU")?
                                                        mUP_Basic_F14U1TDNQ_model.getCategoryCount() :
                                                        onetouchModelName.equals("F12QFNQ_W_EU")?
                                                                mUP_BasicWin_F12U1QFNQ_model.getCategoryCount() :
                                                                onetouchModelName.equals("F14QFNQ_W_EU")?
                                                                        mUP_BasicWin_F14U1QFNQ_model.getCategoryCount() :
                                                                        onetouchModelName.equals("F12TDNQ_W_EU")?
                                                                                mUP_Basic_F12U1TDNQ_model.getCategoryCount() :
                                                                                onetouchModelName.equals("F14A8RDH_WD_EU") ?
                                                                                        mPrime_Hybrid.getCategoryCount() : modelbase.getCategoryCount() :
                model.equals("RC8082AV2Z") ? mNextJupiter.getCategoryCount() :
                        model.equals("RC8055AH2M") ? mEcoJupiter.getCategoryCount() :
                                model.equals("F1299RDSU7_WD_CA") ? mTitan27_WD_ZH_OneTouch_Res.getCategoryCount() :
                                        Common.isBigInModel(onetouchModelName) ? onetouchModelName.equals("F14B2SQ")?
                                                mTitan_Better_F14B2SQ_model.getCategoryCount() : onetouchModelName.equals("F16B2HQ")?
                                                mTitan_Better_F16B2HQ_model.getCategoryCount() : mTitan_Better_F14B2SQ_model.getCategoryCount() :
                                                model.equals("TA0F") ? mSapiOneTouch_Res.getCategoryCount() :
                                                        model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                mVictor_WO_PN_OneTouch_Res.getCategoryCount() :
                                                                model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mTitan27_Refresh_Dryer.getCategoryCount() :
                                                                        model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mVictor_b_Refresh_Dryer.getCategoryCount() :
                                                                                model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ? mRocky3_2Way_Dryer.getCategoryCount() :
                                                                                        model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mSapience_2Way_Dryer.getCategoryCount() :
                                                                                                model.equals("RV1381E8N_D_AUS")?mSapience_2Way_Aus_Dryer.getCategoryCount() :
                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_14KG_F_model.getCategoryCount() :
                                                                                                                model.equals("FH2D7RD7_G") ?  mTopgun_14KG_G_model.getCategoryCount() :
                                                                                                                        modelbase.getCategoryCount();
    }

    /**
     * Same dispatch as getCategoryCount, returning the category name at index from the chosen
     * object. Checking index against the count is left to that object.
     */
    public String getCategoryNameIndex(String model, int index) {
        String onetouchModelName = Common.changeToOneTouchModel(model);
        return Common.isUPWasherModel(model) ?
                onetouchModelName.equals("F14JBSQ_W_EU")?
                        mUP_Better_F14U1JBSQ_model.getCategoryName(index) :
                        onetouchModelName.equals("F12TBSQ_W_EU")?
                                mUP_Better_F12U1JBSQ_model.getCategoryName(index) :
                                onetouchModelName.equals("F14FCNQ_W_EU")?
                                        mUP_Good_F14U1FCNQ_model.getCategoryName(index) :
                                        onetouchModelName.equals("F12FCNQ_W_EU")?
                                                mUP_Good_F12U1FCNQ_model.getCategoryName(index) :
                                                onetouchModelName.equals("F14TDNQ_W_EU")?
                                                        mUP_Basic_F14U1TDNQ_model.getCategoryName(index) :
                                                        onetouchModelName.equals("F12TDNQ_W_EU")?
                                                                mUP_Basic_F12U1TDNQ_model.getCategoryName(index) :
                                                                onetouchModelName.equals("F12QFNQ_W_EU")?
                                                                        mUP_BasicWin_F12U1QFNQ_model.getCategoryName(index) :
                                                                        onetouchModelName.equals("F14QFNQ_W_EU")?
                                                                                mUP_BasicWin_F14U1QFNQ_model.getCategoryName(index) :
                                                                                onetouchModelName.equals("F14A8RDH_WD_EU") ?
                                                                                        mPrime_Hybrid.getCategoryName(index) : modelbase.getCategoryName(index) :
                model.equals("RC8082AV2Z") ? mNextJupiter.getCategoryName(index) :
                        model.equals("RC8055AH2M") ? mEcoJupiter.getCategoryName(index) :
                                model.equals("F1299RDSU7_WD_CA") ? mTitan27_WD_ZH_OneTouch_Res.getCategoryName(index) :
                                        Common.isBigInModel(onetouchModelName) ? onetouchModelName.equals("F14B2SQ")?
                                                mTitan_Better_F14B2SQ_model.getCategoryName(index) : onetouchModelName.equals("F16B2HQ")?
                                                mTitan_Better_F16B2HQ_model.getCategoryName(index) : mTitan_Better_F14B2SQ_model.getCategoryName(index) :
                                                model.equals("TA0F") ? mSapiOneTouch_Res.getCategoryName(index) :
                                                        model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                mVictor_WO_PN_OneTouch_Res.getCategoryName(index) :
                                                                model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mTitan27_Refresh_Dryer.getCategoryName(index) :
                                                                        model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mVictor_b_Refresh_Dryer.getCategoryName(index) :
                                                                                model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ? mRocky3_2Way_Dryer.getCategoryName(index) :
                                                                                        model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mSapience_2Way_Dryer.getCategoryName(index) :
                                                                                                model.equals("RV1381E8N_D_AUS") ? mSapience_2Way_Aus_Dryer.getCategoryName(index) :
                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_14KG_F_model.getCategoryName(index) :
                                                                                                                model.equals("FH2D7RD7_G") ?  mTopgun_14KG_G_model.getCategoryName(index) :modelbase.getCategoryName(index);
    }

    /**
     * Same dispatch written as an if chain. UP washers and BigIn models pick by converted name,
     * listed single models by raw string, and everything else reaches the modelbase call at the
     * end. The result is the course's one-touch list label, not its base name.
     */
    public String getOneTouchCourseNameIndex(String model, int category, int courseIndex) {
        String onetouchModelName = Common.changeToOneTouchModel(model);
        if (Common.isUPWasherModel(model)) {
            return onetouchModelName.equals("F14JBSQ_W_EU")? mUP_Better_F14U1JBSQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                    onetouchModelName.equals("F12TBSQ_W_EU")? mUP_Better_F12U1JBSQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                            onetouchModelName.equals("F14FCNQ_W_EU")?mUP_Good_F14U1FCNQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                    onetouchModelName.equals("F12FCNQ_W_EU")? mUP_Good_F12U1FCNQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                            onetouchModelName.equals("F14TDNQ_W_EU")?mUP_Basic_F14U1TDNQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                                    onetouchModelName.equals("F12TDNQ_W_EU")?mUP_Basic_F12U1TDNQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                                            onetouchModelName.equals("F12QFNQ_W_EU")? mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                                                    onetouchModelName.equals("F14QFNQ_W_EU")? mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                                                            onetouchModelName.equals("F14A8RDH_WD_EU") ? mPrime_Hybrid.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                                                                                    modelbase.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RC8082AV2Z")) {
            // Each early return uses a dedicated field, so the test order must stay in line with
            // setModelObj for these strings.
            return mNextJupiter.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RC8055AH2M")) {
            return mEcoJupiter.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("F1299RDSU7_WD_CA")) {
            return mTitan27_WD_ZH_OneTouch_Res.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (Common.isBigInModel(onetouchModelName)) {
            // A BigIn converted name other than the two tested reads mTitan_Better_F14B2SQ_model,
            // as in getCategoryCount.
            return onetouchModelName.equals("F14B2SQ")? mTitan_Better_F14B2SQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                    onetouchModelName.equals("F16B2HQ")? mTitan_Better_F16B2HQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName() :
                            mTitan_Better_F14B2SQ_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("TA0F")) {
            return mSapiOneTouch_Res.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN")) {
            return mVictor_WO_PN_OneTouch_Res.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")) {
            return mTitan27_Refresh_Dryer.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            return mVictor_b_Refresh_Dryer.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")) {
            return mRocky3_2Way_Dryer.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")) {
            return mSapience_2Way_Dryer.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("RV1381E8N_D_AUS")) {
            return mSapience_2Way_Aus_Dryer.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("FH2D7RD7_F")) {
            return mTopgun_14KG_F_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        } else if (model.equals("FH2D7RD7_G")) {
            return mTopgun_14KG_G_model.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
        }
        // Reached only by models the chain above did not return for, which includes every
        // modelbase-backed model.
        DebugLog.i("modelmanager","hybrid get coursein category");
        return modelbase.getCourseInCategory(category, courseIndex).getOneTouchListItemName();
    }

    /**
     * Mirrors getOneTouchCourseNameIndex but returns getCourseName, the course's base name, for
     * the same category and course indexes.
     */
    public String getOneTouchBaseCourseName(String model, int category, int courseIndex){
        String onetouchModelName = Common.changeToOneTouchModel(model);
        return Common.isUPWasherModel(model) ?
                onetouchModelName.equals("F14JBSQ_W_EU")? mUP_Better_F14U1JBSQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                        onetouchModelName.equals("F12TBSQ_W_EU")? mUP_Better_F12U1JBSQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                onetouchModelName.equals("F14FCNQ_W_EU")?mUP_Good_F14U1FCNQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                        onetouchModelName.equals("F12FCNQ_W_EU")? mUP_Good_F12U1FCNQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                onetouchModelName.equals("F14TDNQ_W_EU")?mUP_Basic_F14U1TDNQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                        onetouchModelName.equals("F12TDNQ_W_EU")?mUP_Basic_F12U1TDNQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                onetouchModelName.equals("F12QFNQ_W_EU")? mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                        onetouchModelName.equals("F14QFNQ_W_EU")? mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                                onetouchModelName.equals("F14A8RDH_WD_EU") ? mPrime_Hybrid.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                                        modelbase.getCourseInCategory(category, courseIndex).getCourseName() :
                model.equals("RC8082AV2Z") ? mNextJupiter.getCourseInCategory(category, courseIndex).getCourseName() :
                        model.equals("RC8055AH2M") ? mEcoJupiter.getCourseInCategory(category, courseIndex).getCourseName() :
                                model.equals("F1299RDSU7_WD_CA") ? mTitan27_WD_ZH_OneTouch_Res.getCourseInCategory(category, courseIndex).getCourseName() :
                                        Common.isBigInModel(onetouchModelName) ?
                                                onetouchModelName.equals("F14B2SQ")? mTitan_Better_F14B2SQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                        onetouchModelName.equals("F16B2HQ")? mTitan_Better_F16B2HQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                mTitan_Better_F14B2SQ_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                model.equals("TA0F") ? mSapiOneTouch_Res.getCourseInCategory(category, courseIndex).getCourseName() :
                                                        model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                mVictor_WO_PN_OneTouch_Res.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mTitan27_Refresh_Dryer.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                        model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mVictor_b_Refresh_Dryer.getCourseInCategory(category, courseIndex).getCourseName():
                                                                                model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ?  mRocky3_2Way_Dryer.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                                        model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mSapience_2Way_Dryer.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                                                model.equals("RV1381E8N_D_AUS") ? mSapience_2Way_Aus_Dryer.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_14KG_F_model.getCourseInCategory(category, courseIndex).getCourseName() :
                                                                                                                model.equals("FH2D7RD7_G") ?  mTopgun_14KG_G_model.getCourseInCategory(category, courseIndex).getCourseName() : modelbase.getCourseInCategory(category, courseIndex).getCourseName();
    }

    /**
     * Same dispatch, returning the course's script string for the chosen category and course.
     */
    public String getScriptNameIndex(String model, int category, int courseIndex) {
        String onetouchModelName = Common.changeToOneTouchModel(model);
        return Common.isUPWasherModel(model) ?
                onetouchModelName.equals("F14JBSQ_W_EU")? mUP_Better_F14U1JBSQ_model.getCourseInCategory(category, courseIndex).getScript() :
                        onetouchModelName.equals("F12TBSQ_W_EU")? mUP_Better_F12U1JBSQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                onetouchModelName.equals("F14FCNQ_W_EU")?mUP_Good_F14U1FCNQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                        onetouchModelName.equals("F12FCNQ_W_EU")? mUP_Good_F12U1FCNQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                onetouchModelName.equals("F14TDNQ_W_EU")?mUP_Basic_F14U1TDNQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                        onetouchModelName.equals("F12TDNQ_W_EU")?mUP_Basic_F12U1TDNQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                                onetouchModelName.equals("F12QFNQ_W_EU")? mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                                        onetouchModelName.equals("F14QFNQ_W_EU")? mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                                                onetouchModelName.equals("F14A8RDH_WD_EU") ? mPrime_Hybrid.getCourseInCategory(category, courseIndex).getScript() :
                                                                                        modelbase.getCourseInCategory(category, courseIndex).getScript() :
                model.equals("RC8082AV2Z") ? mNextJupiter.getCourseInCategory(category, courseIndex).getScript() :
                        model.equals("RC8055AH2M") ? mEcoJupiter.getCourseInCategory(category, courseIndex).getScript() :
                                model.equals("F1299RDSU7_WD_CA") ? mTitan27_WD_ZH_OneTouch_Res.getCourseInCategory(category, courseIndex).getScript() :
                                        Common.isBigInModel(onetouchModelName) ? onetouchModelName.equals("F14B2SQ")? mTitan_Better_F14B2SQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                onetouchModelName.equals("F16B2HQ")? mTitan_Better_F16B2HQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                        mTitan_Better_F14B2SQ_model.getCourseInCategory(category, courseIndex).getScript() :
                                                model.equals("TA0F") ? mSapiOneTouch_Res.getCourseInCategory(category, courseIndex).getScript() :
                                                        model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                mVictor_WO_PN_OneTouch_Res.getCourseInCategory(category, courseIndex).getScript() :
                                                                model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mTitan27_Refresh_Dryer.getCourseInCategory(category, courseIndex).getScript() :
                                                                        model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mVictor_b_Refresh_Dryer.getCourseInCategory(category, courseIndex).getScript():
                                                                                model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ?  mRocky3_2Way_Dryer.getCourseInCategory(category, courseIndex).getScript() :
                                                                                        model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mSapience_2Way_Dryer.getCourseInCategory(category, courseIndex).getScript() :
                                                                                                model.equals("RV1381E8N_D_AUS") ? mSapience_2Way_Aus_Dryer.getCourseInCategory(category, courseIndex).getScript() :
                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_14KG_F_model.getCourseInCategory(category, courseIndex).getScript() :
                                                                                                                model.equals("FH2D7RD7_G") ?  mTopgun_14KG_G_model.getCourseInCategory(category, courseIndex).getScript() : modelbase.getCourseInCategory(category, courseIndex).getScript();
    }

    /**
     * Same dispatch, returning how many courses the chosen object holds in category index.
     */
    public int getCourseCountInCategory(String model, int index) {
        String onetouchModelName = Common.changeToOneTouchModel(model);
        return Common.isUPWasherModel(model) ?
                onetouchModelName.equals("F14JBSQ_W_EU")? mUP_Better_F14U1JBSQ_model.getCountCourseInCategory(index) :
                        onetouchModelName.equals("F12TBSQ_W_EU")? mUP_Better_F12U1JBSQ_model.getCountCourseInCategory(index) :
                                onetouchModelName.equals("F14FCNQ_W_EU")?mUP_Good_F14U1FCNQ_model.getCountCourseInCategory(index) :
                                        onetouchModelName.equals("F12FCNQ_W_EU")? mUP_Good_F12U1FCNQ_model.getCountCourseInCategory(index) :
                                                onetouchModelName.equals("F14TDNQ_W_EU")?mUP_Basic_F14U1TDNQ_model.getCountCourseInCategory(index) :
                                                        onetouchModelName.equals("F12TDNQ_W_EU")?mUP_Basic_F12U1TDNQ_model.getCountCourseInCategory(index) :
                                                                onetouchModelName.equals("F12QFNQ_W_EU")? mUP_BasicWin_F12U1QFNQ_model.getCountCourseInCategory(index) :
                                                                        onetouchModelName.equals("F14QFNQ_W_EU")? mUP_BasicWin_F14U1QFNQ_model.getCountCourseInCategory(index) :
                                                                                onetouchModelName.equals("F14A8RDH_WD_EU") ? mPrime_Hybrid.getCountCourseInCategory(index) :
                                                                                        modelbase.getCountCourseInCategory(index) :
                model.equals("RC8082AV2Z") ? mNextJupiter.getCountCourseInCategory(index) :
                        model.equals("RC8055AH2M") ? mEcoJupiter.getCountCourseInCategory(index) :
                                model.equals("F1299RDSU7_WD_CA") ? mTitan27_WD_ZH_OneTouch_Res.getCountCourseInCategory(index) :
                                        Common.isBigInModel(onetouchModelName) ? onetouchModelName.equals("F14B2SQ")? mTitan_Better_F14B2SQ_model.getCountCourseInCategory(index) :
                                                onetouchModelName.equals("F16B2HQ")? mTitan_Better_F16B2HQ_model.getCountCourseInCategory(index) :
                                                        mTitan_Better_F14B2SQ_model.getCountCourseInCategory(index) :
                                                model.equals("TA0F") ? mSapiOneTouch_Res.getCountCourseInCategory(index) :
                                                        model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                mVictor_WO_PN_OneTouch_Res.getCountCourseInCategory(index) :
                                                                model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mTitan27_Refresh_Dryer.getCountCourseInCategory(index) :
                                                                        model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mVictor_b_Refresh_Dryer.getCountCourseInCategory(index):
                                                                                model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ?  mRocky3_2Way_Dryer.getCountCourseInCategory(index) :
                                                                                        model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mSapience_2Way_Dryer.getCountCourseInCategory(index) :
                                                                                                model.equals("RV1381E8N_D_AUS") ? mSapience_2Way_Aus_Dryer.getCountCourseInCategory(index) :
                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_14KG_F_model.getCountCourseInCategory(index) :
                                                                                                                model.equals("FH2D7RD7_G") ?  mTopgun_14KG_G_model.getCountCourseInCategory(index) : modelbase.getCountCourseInCategory(index);
    }

    /**
     * Returns the one-touch list label like getOneTouchCourseNameIndex, through one conditional
     * expression. Its BigIn test is applied to the raw model rather than to the converted name.
     */
    public String getCourseNameInCategory(String model, int categoryIndex, int courseIndex) {
        String onetouchModelName = Common.changeToOneTouchModel(model);
        return Common.isUPWasherModel(model) ?
                onetouchModelName.equals("F14JBSQ_W_EU")? mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                        onetouchModelName.equals("F12TBSQ_W_EU")? mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                onetouchModelName.equals("F14FCNQ_W_EU")?mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                        onetouchModelName.equals("F12FCNQ_W_EU")? mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                onetouchModelName.equals("F14TDNQ_W_EU")?mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                        onetouchModelName.equals("F12TDNQ_W_EU")?mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                onetouchModelName.equals("F12QFNQ_W_EU")? mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                        onetouchModelName.equals("F14QFNQ_W_EU")? mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                                onetouchModelName.equals("F14A8RDH_WD_EU") ? mPrime_Hybrid.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                                        modelbase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                model.equals("RC8082AV2Z") ? mNextJupiter.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                        model.equals("RC8055AH2M") ? mEcoJupiter.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                model.equals("F1299RDSU7_WD_CA") ? mTitan27_WD_ZH_OneTouch_Res.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                        Common.isBigInModel(model) ? onetouchModelName.equals("F14B2SQ")? mTitan_Better_F14B2SQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                onetouchModelName.equals("F16B2HQ")? mTitan_Better_F16B2HQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                        mTitan_Better_F14B2SQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                model.equals("TA0F") ? mSapiOneTouch_Res.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                        model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                mVictor_WO_PN_OneTouch_Res.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mTitan27_Refresh_Dryer.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                        model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mVictor_b_Refresh_Dryer.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName():
                                                                                model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ?  mRocky3_2Way_Dryer.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                                        model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mSapience_2Way_Dryer.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                                                model.equals("RV1381E8N_D_AUS") ? mSapience_2Way_Aus_Dryer.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_14KG_F_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() :
                                                                                                                model.equals("FH2D7RD7_G") ?  mTopgun_14KG_G_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName() : modelbase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
    }

    /**
     * Typed accessors used by getOnetouchCourseByteData. Each reads one dedicated field, so
     * setModelObj must already have built that model.
     */
    public Course_base getCourseUP_BETTER_F14U1JBSQ(int categoryIndex, int courseIndex) {
        return mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_BETTER_F12U1JBSQ(int categoryIndex, int courseIndex) {
        return mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_GOOD_F14U1FCNQ(int categoryIndex, int courseIndex) {
        return mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_GOOD_F12U1FCNQ(int categoryIndex, int courseIndex) {
        return mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_BASIC_F12U1TDNQ(int categoryIndex, int courseIndex) {
        return mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_BASIC_F14U1TDNQ(int categoryIndex, int courseIndex) {
        return mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    /**
     * Used only for the converted name F14A8RDH_WD_EU in the UP branch of
     * getOnetouchCourseByteData.
     */
    public Course_base getCoursePrimeHybrid(int categoryIndex, int courseIndex) {
        return mPrime_Hybrid.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseNextJupiter(int categoryIndex, int courseIndex) {
        return mNextJupiter.getCourseInCategory(categoryIndex, courseIndex);
    }
    public Course_base getCourseEcoJupiter(int categoryIndex, int courseIndex) {
        return mEcoJupiter.getCourseInCategory(categoryIndex, courseIndex);
    }
    /**
     * getCourseNeoJupiter, getCourseNeoPrimeNonSteam and getCourse all read the same modelbase
     * slot, so they return the same course for the same indexes.
     */
    public Course_base getCourseNeoJupiter(int categoryIndex, int courseIndex){
        return modelbase.getCourseInCategory(categoryIndex, courseIndex);
    }
    public Course_base getCourseNeoPrimeNonSteam(int categoryIndex, int courseIndex){
        return modelbase.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_BASICWIN_F12U1QFNQ(int categoryIndex, int courseIndex) {
        return mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Course_base getCourseUP_BASICWIN_F14U1QFNQ(int categoryIndex, int courseIndex) {
        return mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    /**
     * Returns the narrower course type that the model-specific encoder takes, so the call site
     * needs no cast.
     */
    public Titan27_WD_ZH_Course_base getCourse_Titan27_WD_ZH(int categoryIndex, int courseIndex) {
        return mTitan27_WD_ZH_OneTouch_Res.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Titan_Better_Course_base getCourse_UP_BETTER_F14B2SQ(int categoryIndex, int courseIndex) {
        return mTitan_Better_F14B2SQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Titan_Better_Course_base getCourse_UP_BETTER_F16B2HQ(int categoryIndex, int courseIndex) {
        return mTitan_Better_F16B2HQ_model.getCourseInCategory(categoryIndex, courseIndex);
    }

    /**
     * Typed for the Sapience encoder. It serves only TA0F; other Sapience strings go through
     * getCourse and a cast.
     */
    public Sapience_Course_base getCourse_Sapience_Best(int categoryIndex, int courseIndex) {
        return mSapiOneTouch_Res.getCourseInCategory(categoryIndex, courseIndex);
    }

    public Victor_WO_PN_CourseBase getCourse_Victor_WO_PN(int categoryIndex, int courseIndex) {
        return mVictor_WO_PN_OneTouch_Res.getCourseInCategory(categoryIndex, courseIndex);
    }

    /**
     * Generic modelbase lookup. It serves the UP fallback, the Sapience branch and the final
     * default in getOnetouchCourseByteData.
     */
    public Course_base getCourse(int categoryIndex, int courseIndex) {
        DebugLog.i("modelmanager","hybrid");
        return modelbase.getCourseInCategory(categoryIndex, courseIndex);
    }

    /**
     * Looks up the course at categoryIndex and courseIndex for the model and encodes it as control
     * bytes with an encoder chosen by setUXControlData. UP washers use the generic encoder,
     * Jupiter-family dryers its ForDryer variant, and the other families their own encoder types.
     * Several branches cast a modelbase course to a family type, so setModelObj must have stored a
     * matching class there or the cast throws ClassCastException.
     */
    public byte[] getOnetouchCourseByteData(String model, int categoryIndex, int courseIndex) {
        String onetouchModelName = Common.changeToOneTouchModel(model);
        // Tests run in this order: UP washer, RC8082AV2Z, RC8055AH2M, then a guard that sends only
        // RC8055AP2Z and RC9055AP2Z to the ForDryer encoding via getCourseNeoJupiter at the very
        // end. Every other model passes through the long chain of family and single-model tests,
        // whose last fallback is the generic encoder on getCourse. Example: RC9055AP2Z fails the
        // guard and lands in the final branch. RC8066A6F passes it and is encoded through
        // getCourseNeoPrimeNonSteam if Common.isNeoPrimeNonSteamDryerModel accepts its converted
        // name.
        return Common.isUPWasherModel(model) ? onetouchModelName.equals("F14JBSQ_W_EU")?
                mUxControlData.getUXControlDataFromCourseBase(getCourseUP_BETTER_F14U1JBSQ(categoryIndex, courseIndex)) :
                onetouchModelName.equals("F12TBSQ_W_EU")?
                        mUxControlData.getUXControlDataFromCourseBase(getCourseUP_BETTER_F12U1JBSQ(categoryIndex, courseIndex)) :
                        onetouchModelName.equals("F14FCNQ_W_EU")?
                                mUxControlData.getUXControlDataFromCourseBase(getCourseUP_GOOD_F14U1FCNQ(categoryIndex, courseIndex)) :
                                onetouchModelName.equals("F12FCNQ_W_EU")?
                                        mUxControlData.getUXControlDataFromCourseBase(getCourseUP_GOOD_F12U1FCNQ(categoryIndex, courseIndex)) :
                                        onetouchModelName.equals("F14TDNQ_W_EU")?
                                                mUxControlData.getUXControlDataFromCourseBase(getCourseUP_BASIC_F14U1TDNQ(categoryIndex, courseIndex)) :
                                                onetouchModelName.equals("F12TDNQ_W_EU")?
                                                        mUxControlData.getUXControlDataFromCourseBase(getCourseUP_BASIC_F12U1TDNQ(categoryIndex, courseIndex)) :
                                                        onetouchModelName.equals("F12QFNQ_W_EU")?
                                                                mUxControlData.getUXControlDataFromCourseBase(getCourseUP_BASICWIN_F12U1QFNQ(categoryIndex, courseIndex)) :
                                                                onetouchModelName.equals("F14QFNQ_W_EU")?
                                                                        mUxControlData.getUXControlDataFromCourseBase(getCourseUP_BASICWIN_F14U1QFNQ(categoryIndex, courseIndex)) :
                                                                        onetouchModelName.equals("F14A8RDH_WD_EU")?
                                                                                mUxControlData.getUXControlDataFromCourseBase(getCoursePrimeHybrid(categoryIndex, courseIndex)) :
                                                                                mUxControlData.getUXControlDataFromCourseBase(getCourse(categoryIndex, courseIndex)) :
                model.equals("RC8082AV2Z") ? mUxControlData.getUXControlDataFromCourseBaseForDryer(getCourseNextJupiter(categoryIndex,courseIndex)) :
                        model.equals("RC8055AH2M") ? mUxControlData.getUXControlDataFromCourseBaseForDryer(getCourseEcoJupiter(categoryIndex,courseIndex)) :
                                !model.equals("RC8055AP2Z") && !model.equals("RC9055AP2Z")? Common.isNeoPrimeNonSteamDryerModel(onetouchModelName) ? mUxControlData.getUXControlDataFromCourseBaseForDryer(getCourseNeoPrimeNonSteam(categoryIndex,courseIndex)) :
                                        model.equals("F1299RDSU7_WD_CA") ? mTitan27_UxControlData.getUXControlDataFromCourseBase(getCourse_Titan27_WD_ZH(categoryIndex,courseIndex)) :
                                                Common.isBigInModel(onetouchModelName) ? onetouchModelName.equals("F14B2SQ")? mTitan_Better_UxControlData.getUXControlDataFromCourseBase(getCourse_UP_BETTER_F14B2SQ(categoryIndex, courseIndex)) :
                                                        onetouchModelName.equals("F16B2HQ")? mTitan_Better_UxControlData.getUXControlDataFromCourseBase(getCourse_UP_BETTER_F16B2HQ(categoryIndex, courseIndex)) :
                                                                mTitan_Better_UxControlData.getUXControlDataFromCourseBase(getCourse_UP_BETTER_F14B2SQ(categoryIndex, courseIndex)) :
                                                        Common.isBigInPlusModel(onetouchModelName) ? mTitan_Better_UxControlData.getUXControlDataFromCourseBase((Titan_Better_Course_base)modelbase.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                model.equals("TA0F") ? mSapience_UxControlData.getUXControlDataFromCourseBase(getCourse_Sapience_Best(categoryIndex,courseIndex)) :
                                                                        Common.isSapiencePostDDModel(model) ? mSapience_UxControlData.getUXControlDataFromCourseBase((Sapience_Course_base)getCourse(categoryIndex,courseIndex)) :
                                                                                model.equals("FH0F2CDYP6_WO_TH") || model.equals("FH0F2CDYP6_WO_ML") || model.equals("FH0F2CDYP6_WO_IN") ?
                                                                                        mVictor_UxControlData.getUXControlDataFromCourseBase(getCourse_Victor_WO_PN(categoryIndex,courseIndex)) :
                                                                                        model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US") ? mDryer_UxControlData.getUXControlDataFromCourseBaseDryer(mTitan27_Refresh_Dryer.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US") ? mDryer_UxControlData.getUXControlDataFromCourseBaseDryer(mVictor_b_Refresh_Dryer.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                        model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US") ? mDryer_UxControlData.getUXControlDataFromCourseBaseDryer(mRocky3_2Way_Dryer.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US") ? mDryer_UxControlData.getUXControlDataFromCourseBaseDryer(mSapience_2Way_Dryer.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                        model.equals("RV13A8A_D_US") ? mDryer_UxControlData.getUXControlDataFromCourseBaseDryer((Dryer_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                                model.equals("RV1381E8N_D_AUS")?mDryer_UxControlData.getUXControlDataFromCourseBaseDryer(mSapience_2Way_Aus_Dryer.getCourseInCategory(categoryIndex,courseIndex)) :
                                                                                                                                        model.equals("FH2D7RD7_F") ? mTopgun_UxContralData.getUXControlDataFromCourseBase(mTopgun_14KG_F_model.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                                                model.equals("FH2D7RD7_G") ? mTopgun_UxContralData.getUXControlDataFromCourseBase(mTopgun_14KG_G_model.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                                                        model.equals("FH0D7DDMK62_WD_EG") ? mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                                                                model.equals("FH0D7DDNK02_WO_ID") ? mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)) :
                                                                                                                                                                        model.equals("FH0D7DDNK0_WO_TW") ? mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)):
                                                                                                                                                                                model.equals("FH0D7DDMK0_WD_TW") ? mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)):
                                                                                                                                                                                        model.equals("F17WB_W_KR") ? mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)):
                                                                                                                                                                                                model.equals("FH299RDSU7_WD_CA") ? mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) modelbase.getCourseInCategory(categoryIndex, courseIndex)): mUxControlData.getUXControlDataFromCourseBase(getCourse(categoryIndex, courseIndex))
                                        : mUxControlData.getUXControlDataFromCourseBaseForDryer(getCourseNeoJupiter(categoryIndex,courseIndex));
    }

    /**
     * Dryers keep the raw byte in a Duct_Victor_B_Refresh_Dryer, which the duct-alarm methods
     * read. Other models get a tub-clean object from Common.getTubclean.
     */
    public void setTubClean(String model, byte btTubclean) {
        if(Common.isDryerModel(model)) {
            // Replaced on every dryer call, so the duct level always reflects the latest byte
            // passed in.
            mDuct_Dryer = new Duct_Victor_B_Refresh_Dryer(btTubclean);
        } else {
            // setTubCleanCourse is called at once because the byte methods below ask this object
            // for its tub-clean course.
            mTubCleanUP = Common.getTubclean(model, btTubclean);
            mTubCleanUP.setTubCleanCourse();
        }
    }

    /**
     * Ignores model and reads mTubCleanUP, so setTubClean must first have run with a non-dryer
     * model.
     */
    public boolean isAlertTubClean(String model) {
        return mTubCleanUP.isAlertTubcleanCount();
    }

    /**
     * Encodes the tub-clean course with the encoder for the model family, testing families in the
     * same order as setUXControlData. The null check covers only mUxControlData. For families with
     * their own encoder it stays null unless a generic model set it earlier, so setUXControlData
     * runs again and rebuilds that family's encoder on each call.
     */
    public byte[] getUXControlDataFromCourseBase(String model) {
        if( mUxControlData == null )
            setUXControlData( model );

        // The course is passed without a cast here. getTubClean performs the same branch with an
        // explicit cast.
        if("F1299RDSU7_WD_CA".equals(model)) {
            return mTitan27_UxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
        } else if (Common.isBigInModel(model) || Common.isBigInPlusModel(model)) {
            return mTitan_Better_UxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
        } else if (Common.isSapiencePostDDModel(model)) {
            return mSapience_UxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            return mVictor_UxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
        } else if (Common.isTopgunModel(model)) {
            return mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) mTubCleanUP.getTubcleanCourse());
        }
        // Generic case, reached by any model that none of the five tests above accepts.
        return mUxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
    }

    /**
     * Same dispatch as getUXControlDataFromCourseBase, but casts the tub-clean course to each
     * family's course type before encoding. A course of another type makes the cast throw
     * ClassCastException.
     */
    public byte[] getTubClean(String model) {
        if( mUxControlData == null )
            setUXControlData( model );

        if("F1299RDSU7_WD_CA".equals(model)){
            // The cast selects the Titan27 course type for this string, so Common.getTubclean must
            // have produced such a course for it.
            return mTitan27_UxControlData.getUXControlDataFromCourseBase((Titan27_WD_ZH_Course_base)mTubCleanUP.getTubcleanCourse());
        } else if (Common.isBigInModel(model) || Common.isBigInPlusModel(model)) {
            return mTitan_Better_UxControlData.getUXControlDataFromCourseBase((Titan_Better_Course_base)mTubCleanUP.getTubcleanCourse());
        } else if (Common.isSapiencePostDDModel(model)) {
            return mSapience_UxControlData.getUXControlDataFromCourseBase((Sapience_Course_base)mTubCleanUP.getTubcleanCourse());
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            return mVictor_UxControlData.getUXControlDataFromCourseBase((Victor_WO_PN_CourseBase)mTubCleanUP.getTubcleanCourse());
        } else if (Common.isTopgunModel(model)) {
            return mTopgun_UxContralData.getUXControlDataFromCourseBase((Topgun_Course_base) mTubCleanUP.getTubcleanCourse());
        }
        return mUxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
    }

    /**
     * Ignores model and reads mTubCleanUP, with the same precondition as isAlertTubClean.
     */
    public int getTubcleanCount(String model) {
        return mTubCleanUP.getTubcleanCount();
    }

    /**
     * Builds the detergent-guide object through Common.getDetergentGuide. Each later call replaces
     * it, and the four getters below read whichever object is current.
     */
    public void setDetergentGuide(String model, byte[] detergentGuide) {
        mDetergentGuideUP = Common.getDetergentGuide(model, detergentGuide);

    }

    public boolean getDetergentPossibleCourse(String model) {
        return mDetergentGuideUP.getDetergentPossibleCourse();
    }

    public int getDetergentquantitysuffpix(String model) {
        return mDetergentGuideUP.getquantitysuffpix();
    }

    public int getDetergentQuantityResText(String model) {
        return mDetergentGuideUP.getDetergentQuantity();
    }

    public int getDetergentQuantityResIMG(String model) {
        return mDetergentGuideUP.getDetergentQuantityIMG();
    }

    /**
     * Stores the layout that Common.getLayoutForCycle returns for the model. getLayoutForCycle
     * hands back that same object.
     */
    public void setLayoutForCycle(String model) {
        mSetLayoutForCycle = Common.getLayoutForCycle(model);
    }

    public SetLayoutForCycle getLayoutForCycle() {
        return mSetLayoutForCycle;
    }

    /**
     * Replaces the history manager. Cycles cached by setRecentCycle and setFavoriteCycle keep
     * their old values until those setters run again.
     */
    public void setUseHistoryDataManager(String model, byte[] useHistoryData, Context context) {
        mMy_WM_UseHistoryDataManager = new My_WM_UseHistoryDataManager(useHistoryData, model, context);
    }

    /**
     * Caches the manager's recent course, so getRecentCycle, getRecentCycleByte and
     * RecentCourseIsDownloadCourse all see the same record.
     */
    public void setRecentCycle(String model) {
        mWM_RecentCycle  = mMy_WM_UseHistoryDataManager.getRecentCourse();
    }

    /**
     * Returns the cached record, ignoring model; null until setRecentCycle has run.
     */
    public WM_UseHistoryData getRecentCycle(String model) {
        return mWM_RecentCycle;
    }

    /**
     * Delegates to the history manager, which setUseHistoryDataManager must have created.
     */
    public int getUsedHistoryLastIdx(){
        return mMy_WM_UseHistoryDataManager.getUsedHistoryLastIdx();
    }

    /**
     * Turns the manager's per-course usage counts into CourseCountStats objects, one per map
     * entry. Each carries the course index, the download course index and the usage count. The
     * list follows the map's iteration order.
     */
    public ArrayList<CourseCountStats> getHistoryCourseCount(String model){
        DebugLog.i("ModelManager", " getHistoryCourseCount - model = " + model);

        // A new list each call, so a list returned earlier is not modified by later calls.
        mCourseCountStats = new ArrayList<CourseCountStats>();

        // Keys are history records and values are usage counts. Two records that the map treats as
        // equal share one count.
        Map<WM_UseHistoryData, Integer> MapCourseUsageCnt = mMy_WM_UseHistoryDataManager.getEachCourseUsageCnt();

        Set<Map.Entry<WM_UseHistoryData, Integer>> set = MapCourseUsageCnt.entrySet();//entrySet( )는 Key와 Value
        // 의 쌍을 Set 형태로 반환시킵니다.

        Iterator<Map.Entry<WM_UseHistoryData, Integer>> i = set.iterator();

        // The loop only reads entries and never removes them, so the manager's map is left
        // unchanged.
        while (i.hasNext()) {
            Map.Entry<WM_UseHistoryData, Integer> me = i.next();
            WM_UseHistoryData course = me.getKey();

            CourseCountStats temp = new CourseCountStats();

            temp.setCourseIdx(course.getCourseIdx());
            temp.setDownloadCourseIdx(course.getDownloadCourseIdx());
            temp.setCourseCount(me.getValue().intValue());
            mCourseCountStats.add(temp);
        }
        // Logs the number of entries built, which equals the number of map entries.
        DebugLog.i("ModelManager", " getHistoryCourseCount - mCourseCountStats.size() = " + mCourseCountStats.size());
        return mCourseCountStats;
    }

    /**
     * Maps the model to the string-array resource of course names for its recent cycle. Every
     * branch but one assigns idx, and an unmatched model ends at 0. The Post-DD branch overwrites
     * idx for only two strings, so any other model that reaches it keeps the initial
     * courseName_UPhybrid.
     */
    public int getRecentCycleCourseResIdx(String model) {
        // Initial value, kept only by Post-DD models other than F14TPNQ_AUS and F14TPHQ_AUS.
        int idx = R.array.courseName_UPhybrid;

        if (Common.isUPWasherModel(model)) {
            // UP washers are tested before UP hybrids here. getDownloadCourseResIdx tests them in
            // the opposite order, which matters only for a string both predicates accept.
            idx = model.equals("F14A8RDH_WD_EU") ? R.array.courseName_Prime_hybrid : R.array.courseName_UP;
        } else if (Common.isUPHybridModel(model)) {
            if (Common.isSameUPHybridModel(model)) {
                idx = R.array.courseName_Titan20_Direct_Dry;
            }else {
                idx = R.array.courseName_UPhybrid;
            }
        } else if ("RC8082AV2Z".equals(model)) {
            idx = R.array.courseName_Next_jupiter;
        } else if ("RC8055AH2M".equals(model)) {
            idx = R.array.courseName_eco_jupiter;
        } else if ("RC8055AP2Z".equals(model) || "RC9055AP2Z".equals(model)){
            idx = R.array.courseName_Neo_jupiter;
        } else if (Common.isNeoPrimeNonSteamDryerModel(model)) {
            // The two strings named select the AUS list. Every other Neo Prime non-steam string
            // gets the general list.
            idx = !model.equals("RC8066A2F") && !model.equals("RC9066G2F")?
                    R.array.neo_prime_non_steam_dryer_course_list :
                    R.array.aus_neo_prime_non_steam_dryer_course_list;
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            idx = R.array.courseName_CIS_Titan27_WD;
        }else if (Common.isBigInModel(model)){
            idx = R.array.course_Titan_Better;
        }else if (Common.isBigInPlusModel(model)){
            idx = "FH495KDSK2".equals(model) ? R.array.bigIn_plus_course_name_aus : R.array.bigIn_plus_course_name;
        } else if (Common.isSapiencePostDDModel(model)) {
            // Sapience strings are matched in this order. A Sapience string not named, such as
            // SF27 or SL31, falls through to courseName_Sapience_21_HD.
            idx = "TA0F".equals(model) || "Tb0F".equals(model)?
                    R.array.courseName_Sapience_Best :
                    "St14".equals(model) || "St16".equals(model) || "St06".equals(model) ?
                            R.array.courseName_Sapience2_Best_tw:
                            "SA1F".equals(model) || "SA1b".equals(model) || "SA1d".equals(model) || "SA19".equals(model) ?
                                    R.array.aus_sapience25_best_better_course_list:
                                    "SA04".equals(model) ? R.array.coursename_sapience_21hd_aus :
                                            "PEdd".equals(model) || "PPdd".equals(model)?
                                                    R.array.peru_sapience25_pro_course_list :
                                                    "Sr1F".equals(model) ?
                                                            R.array.ar_sapience25_best_course_list :
                                                            R.array.courseName_Sapience_21_HD;

        } else if(Common.isPostDDModel(model)){
            // Both strings are compared raw here, while setModelObj matches the same suffixed
            // names after conversion.
            if(model.equals("F14TPNQ_AUS")){
                idx = R.array.courseName_UP_Prime_Plus;
            } else if(model.equals("F14TPHQ_AUS")){
                idx = R.array.courseName_UP_Prime_Plus_WD;
            }
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            idx = R.array.courseName_Victor_Big_SEA_monitor;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")) {
            idx = R.array.titan27_refresh_dryer_course;
        } else if (model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.victor_b_refresh_dryer_course;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")) {
            idx = R.array.rocky3_2way_dryer_course;
        } else if (model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")) {
            idx = R.array.sapience_2way_dryer_course;
        } else if (model.equals("RV13A8A_D_US")) {
            idx = R.array.es_sapience_pro_dryer_course;
        } else if (model.equals("RV1381E8N_D_AUS")) {
            idx = R.array.aus_sapience_2way_dryer_course;
        } else if (model.equals("F14F1FNY_WO_EN") || model.equals("F14E9CDYK3_WO_US")) {
            idx = R.array.front_washer_monitor_course;
        }  else if (model.equals("FH4E9CDYP7_WO_BR") ||model.equals("FH4F2CDYP3_WO_LT"))  {
            idx = R.array.front_washer_monitor_course;
        }  else if (model.equals("FH0D7DDMK6_WD_MX"))  {
            idx = R.array.mx_topgun25_wd_post_dd_course_list;
        }else if (model.equals("FH0C8CDSK7TAIWAN"))  {
            idx = R.array.tw_tt27_wo_nfc_course_name;
        } else if(Common.isTopgunModel(model)){
            // Topgun strings not named here get the WD panel list, and FH299RDSU7_WD_CA gets its
            // own list only if Common.isTopgunModel accepts it.
            if (model.equals("FH0D7DDNK02_WO_ID") || model.equals("FH0D7DDNK0_WO_TW")) {
                idx = R.array.topgun_wo_panel_course_list;
            } else if (model.equals("F17WB_W_KR")) {
                idx = R.array.tt27_wo_nfc_peru_course_list;
            } else if(model.equals("FH299RDSU7_WD_CA")){
                idx = R.array.cis_titan27_wd_postdd_nfc_course_list;
            } else {
                idx = R.array.topgun_wd_panel_course_list;
            }
        } else {
            // Unknown models get 0 instead of an array id.
            idx = 0;
        }
        return idx;
    }

    /**
     * Same mapping for download-course names. UP hybrids are tested before UP washers. The Post-DD
     * branch first checks the two Prime Plus strings and the two BRS strings, then converts to the
     * server model name to pick a list. A converted name matching none of the three groups leaves
     * the initial downloadcourseName_UPhybrid, and unmatched models end at 0.
     */
    public int getDownloadCourseResIdx(String model) {
        // Initial value, kept only by Post-DD models whose server name falls outside every group
        // below.
        int idx = R.array.downloadcourseName_UPhybrid;

        // For hybrids that Common.isSameUPHybridModel accepts, this gives a download list distinct
        // from the course list the recent map uses.
        if (Common.isUPHybridModel(model)) {
            if (Common.isSameUPHybridModel(model)) {
                idx = R.array.DownloadCourseName_Titan20_Direct_Dry;
            }else {
                idx = R.array.downloadcourseName_UPhybrid;
            }
        } else if (Common.isUPWasherModel(model)) {
            idx = model.equals("F14A8RDH_WD_EU") ? R.array.courseName_Prime_hybrid : R.array.courseName_UP;
        } else if ("RC8082AV2Z".equals(model)) {
            idx = R.array.courseName_Next_jupiter;
        } else if ("RC8055AH2M".equals(model)) {
            idx = R.array.courseName_eco_jupiter;
        } else if ("RC8055AP2Z".equals(model) || "RC9055AP2Z".equals(model)){
            idx = R.array.courseName_Neo_jupiter;
        } else if (Common.isNeoPrimeNonSteamDryerModel(model)) {
            idx = !model.equals("RC8066A2F") && !model.equals("RC9066G2F")?
                    R.array.neo_prime_non_steam_dryer_course_list :
                    R.array.aus_neo_prime_non_steam_dryer_course_list;
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            idx = R.array.courseName_CIS_Titan27_WD;
        }else if (Common.isBigInModel(model)){
            idx = R.array.Downloadcourse_Titan_Better;
        } else if (Common.isBigInPlusModel(model)){
            idx = R.array.bigIn_plus_downloadcourse_name;
        } else if (Common.isSapiencePostDDModel(model)) {
            idx = "TA0F".equals(model) || "Tb0F".equals(model)?
                    R.array.courseName_Sapience_Best :
                    "St14".equals(model) || "St16".equals(model) || "St06".equals(model) ?
                            R.array.courseName_Sapience2_Best_tw:
                            "SA1F".equals(model) || "SA1b".equals(model) || "SA1d".equals(model) || "SA19".equals(model) ?
                                    R.array.aus_sapience25_best_better_course_list:
                                    "SA04".equals(model) ? R.array.coursename_sapience_21hd_aus :
                                            "PEdd".equals(model) || "PPdd".equals(model) ?
                                                    R.array.peru_sapience25_pro_course_list :
                                                    "Sr1F".equals(model) ?
                                                            R.array.ar_sapience25_best_course_list :
                                                            R.array.courseName_Sapience_21_HD;
        } else if (Common.isPostDDModel(model)) {
            // Both Prime Plus strings share one download list, while the recent and favorite maps
            // give them separate course lists.
            if ("F14TPNQ_AUS".equals(model) ||"F14TPHQ_AUS".equals(model) ) {
                idx = R.array.downloadcourseName_UP_Prime_Plus;
            } else if("F14T2HF_BRS".equals(model)||"F14T2HQ_BRS".equals(model)){
                idx = R.array.downloadcourse_br_titan_hybrid;
            } else {
                // Converted with changeToServerModel rather than changeToOneTouchModel, so the
                // tests below compare server names.
                String productName = Common.changeToServerModel(model);
                // Example: a Post-DD model whose server name is F14T4NQ gets
                // downloadcourseName_UPhybrid_ru, and one whose server name is F14TPDQ gets
                // titan_direct_dry_download_course.
                if ( productName.equals("F12W4SQ") || productName.equals("F12T4NQ")
                        || productName.equals("F14T4NQ") ||  productName.equals("F14TPSQ"))
                {
                    idx = R.array.downloadcourseName_UPhybrid_ru;
                } else if (productName.equals("F12W4DQ") || productName.equals("F12WPDQ")
                        || productName.equals("F12W2DQ") || productName.equals("F14TPDQ")) {
                    idx = R.array.titan_direct_dry_download_course;
                } else if (productName.equals("F12S4NQ")|| model.equals("F12W3SQ")) {
                    // Reached when the server name is F12S4NQ or the raw model is F12W3SQ.
                    idx = R.array.titan_downloadcourse_name;
                }
            }
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            idx = R.array.courseName_Victor_Big_SEA_download;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")) {
            idx = R.array.titan27_refresh_dryer_course;
        } else if (model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.victor_b_refresh_dryer_course;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")) {
            idx = R.array.rocky3_2way_dryer_course;
        } else if (model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")) {
            idx = R.array.sapience_2way_dryer_course;
        } else if (model.equals("RV13A8A_D_US")) {
            idx = R.array.es_sapience_pro_dryer_course;
        } else if (model.equals("RV1381E8N_D_AUS")) {
            idx = R.array.aus_sapience_2way_dryer_course;
        } else if (model.equals("F14F1FNY_WO_EN") || model.equals("F14E9CDYK3_WO_US")) {
            idx = R.array.front_washer_monitor_course;
        } else if (model.equals("FH4E9CDYP7_WO_BR") ||model.equals("FH4F2CDYP3_WO_LT")) {
            // Unlike the recent and favorite course maps, these two strings get their own semi
            // monitor list here.
            idx = R.array.front_washer_titan27_semi_monitor_course;
        }else if (model.equals("FH0D7DDMK6_WD_MX")) {
            idx = R.array.mx_topgun25_wd_post_dd_downlaod_course_list;
        }else if (model.equals("FH0C8CDSK7TAIWAN")) {
            idx = R.array.tw_tt27_wo_nfc_downlaod_course_name;
        } else if(Common.isTopgunModel(model)){
            if (model.equals("FH0D7DDNK02_WO_ID") || model.equals("FH0D7DDNK0_WO_TW")) {
                idx = R.array.topgun_wo_course_list;
            } else if (model.equals("F17WB_W_KR")) {
                idx = R.array.tt27_wo_nfc_peru_course_list;
            }else if(model.equals("FH299RDSU7_WD_CA")){
                idx = R.array.cis_titan27_wd_postdd_nfc_download_course_list;
            } else {
                idx = R.array.topgun_wd_course_list;
            }
        } else {
            idx = 0;
        }
        return idx;
    }

    /**
     * 0 for every model except RC8082AV2Z, the only one with an eco speed array.
     */
    public int getEcoSpeedResIdx(String model) {
        int idx = 0;
        if ("RC8082AV2Z".equals(model)) {
            idx = R.array.speed_eco_Next_jupiter;
        }
        return idx;
    }

    /**
     * 0 for every model except RC8055AH2M, the only one with a spin speed array.
     */
    public int getSpinSpeedResIdx(String model) {
        int idx = 0;
        if ("RC8055AH2M".equals(model)) {
            idx = R.array.spin_speed_eco_jupiter;
        }
        return idx;
    }

    /**
     * Wash-option arrays exist only for UP washers and UP hybrids; every other model gets 0.
     */
    public int getRecentCycleWashResIdx(String model) {
        int idx = 0;
        if (Common.isUPWasherModel(model)) {
            idx = R.array.wash_UP;
        } else if (Common.isUPHybridModel(model)) {
            idx = R.array.wash_UPHybrid;
        }
        return idx;
    }

    /**
     * Common.isUPModel covers the whole UP group, so every model it accepts shares one rinse
     * array.
     */
    public int getRecentCycleRinseResIdx(String model) {
        int idx = 0;
        if (Common.isUPModel(model)) {
            idx = R.array.rinse_UP;
        }
        return idx;
    }

    public int getRecentCycleSpinResIdx(String model) {
        int idx = 0;
        if (Common.isUPModel(model)) {
            idx = R.array.spin_UP;
        }
        return idx;
    }

    /**
     * UP models are tested first, then two dryer groups. The four strings in the first dryer test
     * share the refresh temperature array, and the six in the second share the two-way one. Any
     * other model gets 0.
     */
    public int getRecentCycleTempResIdx(String model) {
        int idx = 0;

        if (Common.isUPModel(model)) {
            idx = R.array.temp_UP;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")
                || model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.titan27_refresh_dryer_temp;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")
                || model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")
                || model.equals("RV1381E8N_D_AUS") || model.equals("RV13A8A_D_US")) {
            idx = R.array.sapience_2way_dryer_temp;
        }
        return idx;
    }

    /**
     * Same grouping as the temperature map, plus UP washer, UP hybrid, and Jupiter or Neo Prime
     * dryer arrays tested first. Any other model gets 0.
     */
    public int getRecentCycleDryResIdx(String model) {
        int idx = 0;

        if (Common.isUPWasherModel(model)) {
            idx = R.array.dry_UP;
        } else if (Common.isUPHybridModel(model)) {
            idx = R.array.dry_UPHybrid;
        } else if(Common.isJupiterDryerModel(model) || Common.isNeoPrimeNonSteamDryerModel(model)){
            idx = R.array.dryLevel_Next_jupiter;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")
                || model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.titan27_refresh_dryer_dry_level;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")
                || model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")
                || model.equals("RV1381E8N_D_AUS") || model.equals("RV13A8A_D_US")) {
            idx = R.array.sapience_2way_dryer_dry_level;
        }

        return idx;
    }

    /**
     * Encodes the cached recent cycle with the static converter for the model family. Each
     * family-specific branch casts mWM_RecentCycle to that family's history type, so the manager
     * must have built the record as that type. Jupiter and Neo Prime dryers are tested before the
     * general dryer test, and unmatched models get null.
     */
    public byte[] getRecentCycleByte(String model) {
        if (Common.isUPWasherModel(model)) {
            // UP washers take the generic converter with no cast.
            return My_WM_UxControlData.setUXControlDataFromUseHistory(mWM_RecentCycle);
        } else if(Common.isJupiterDryerModel(model) || Common.isNeoPrimeNonSteamDryerModel(model)){
            // The same two strings that pick the AUS course list also pick the AUS converter.
            return !model.equals("RC8066A2F") && !model.equals("RC9066G2F") ?
                    My_WM_UxControlData.setUXControlDataFromUseHistoryForDryer(mWM_RecentCycle) :
                    My_WM_UxControlData.setUXControlDataFromUseHistoryForAusNeoPrimeDryer(mWM_RecentCycle);
        } else if (Common.isUPHybridModel(model) || Common.isPostDDModel(model)) {
            // UP hybrids and Post-DD models share one converter, matching isDownloadCourse, which
            // also treats them together.
            return UPHybrid_WM_UxControlData.setUXControlDataFromUseHistory(mWM_RecentCycle);
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            return Titan27_WD_ZH_WM_UxControlData.setUXControlDataFromUseHistory((Titan27_WD_ZH_WM_UseHistoryData) mWM_RecentCycle);
        } else if (Common.isBigInModel(model) || Common.isBigInPlusModel(model)) {
            return Titan_Better_UxControlData.setUXControlDataFromUseHistory((Titan_Better_WM_UseHistoryData) mWM_RecentCycle);
        } else if (Common.isSapiencePostDDModel(model)) {
            return Sapience_WM_UxControlData.setUXControlDataFromUseHistory((Sapience_WM_UseHistoryData) mWM_RecentCycle);
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            return Victor_WO_PN_WMUxControlData.setUXControlDataFromUseHistory((Victor_WO_PN_WMUseHistoryData) mWM_RecentCycle);
        } else if (Common.isDryerModel(model)) {
            // This dryer has its own converter. Every other string under isDryerModel shares
            // setUxControlDataFromUseHistory.
            if("RV13A8A_D_US".equals(model)){
                return Dryer_WM_UxControlData.setUxControlDataFromUseHistoryForSapienceProD((Dryer_WM_UseHistoryData) mWM_RecentCycle);
            }
            return Dryer_WM_UxControlData.setUxControlDataFromUseHistory((Dryer_WM_UseHistoryData) mWM_RecentCycle);
        } else if ("F14F1FNY_WO_EN".equals(model) || "F14E9CDYK3_WO_US".equals(model)) {
            return My_WM_UxControlData.setUXControlDataFromUseHistoryForDownloadVer1(mWM_RecentCycle);
        } else if ("FH4E9CDYP7_WO_BR".equals(model) || "FH4F2CDYP3_WO_LT".equals(model) || "FH0D7DDMK6_WD_MX".equals(model) || "FH0C8CDSK7TAIWAN".equals(model)) {
            // These four strings share the DownloadVer2 converter and the Titan27_Semi_WO_BR
            // history type.
            return My_WM_UxControlData.setUXControlDataFromUseHistoryForDownloadVer2((Titan27_Semi_WO_BR_WM_UseHistoryData) mWM_RecentCycle);
        } else if (Common.isTopgunModel(model)) {
            return Topgun_WM_UxControlData.setUXControlDataFromUseHistory((Topgun_WM_UseHistoryData) mWM_RecentCycle);
        } else {
            // Models no branch accepts get null, so callers have to check the result before using
            // it.
            return null;
        }
    }

    /**
     * Ignores model and treats a history payload of at least 10 bytes as usable. Example: a 9-byte
     * array gives false and a 10-byte one gives true. A null array throws NullPointerException.
     */
    public boolean isUseLaundryDiary(String model, byte[] useHistData) {
        return useHistData.length >= 10;
    }

    /**
     * Caches the manager's favorite course. setUseHistoryDataManager must have run first.
     */
    public void setFavoriteCycle(String model) {
        mWM_FavoriteCycle  = mMy_WM_UseHistoryDataManager.getFavoriteCourse();
    }

    /**
     * Returns the cached record, ignoring model; null until setFavoriteCycle has run.
     */
    public WM_UseHistoryData getFavoriteCycle(String model) {
        return mWM_FavoriteCycle;
    }

    /**
     * Favorite-cycle version of the course-name map. The whole UP group is tested at once and
     * split by isSameUPHybridModel and the prime hybrid string. Post-DD models other than the two
     * Prime Plus strings get courseName_UPhybrid explicitly. There is no final else, so unmatched
     * models keep 0.
     */
    public int getFavoriteCycleCourseResIdx(String model) {
        int idx = 0;

        if (Common.isUPModel(model)) {
            // Inside the UP group, isSameUPHybridModel is tested first, then the prime hybrid
            // string, and every other UP string gets courseName_UP.
            idx = Common.isSameUPHybridModel(model) ? R.array.courseName_Titan20_Direct_Dry : model.equals("F14A8RDH_WD_EU") ? R.array.courseName_Prime_hybrid : R.array.courseName_UP;
        } else if ("RC8082AV2Z".equals(model)) {
            idx = R.array.courseName_Next_jupiter;
        } else if ("RC8055AH2M".equals(model)) {
            idx = R.array.courseName_eco_jupiter;
        } else if ("RC8055AP2Z".equals(model) || "RC9055AP2Z".equals(model)){
            idx = R.array.courseName_Neo_jupiter;
        } else if (Common.isNeoPrimeNonSteamDryerModel(model)) {
            idx = !model.equals("RC8066A2F") && !model.equals("RC9066G2F")?
                    R.array.neo_prime_non_steam_dryer_course_list :
                    R.array.aus_neo_prime_non_steam_dryer_course_list;
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            idx = R.array.courseName_CIS_Titan27_WD;
        }else if(Common.isBigInModel(model)){
            idx = R.array.course_Titan_Better;
        }else if (Common.isBigInPlusModel(model)){
            idx = "FH495KDSK2".equals(model) ? R.array.bigIn_plus_course_name_aus : R.array.bigIn_plus_course_name;
        } else if (Common.isSapiencePostDDModel(model)) {
            idx = "TA0F".equals(model) || "Tb0F".equals(model)?
                    R.array.courseName_Sapience_Best :
                    "St14".equals(model) || "St16".equals(model) || "St06".equals(model) ?
                            R.array.courseName_Sapience2_Best_tw:
                            "SA1F".equals(model) || "SA1b".equals(model) || "SA1d".equals(model) || "SA19".equals(model) ?
                                    R.array.aus_sapience25_best_better_course_list:
                                    "SA04".equals(model) ? R.array.coursename_sapience_21hd_aus :
                                            "PEdd".equals(model)|| "PPdd".equals(model) ?
                                                    R.array.peru_sapience25_pro_course_list :
                                                    "Sr1F".equals(model) ?
                                                            R.array.ar_sapience25_best_course_list :
                                                            R.array.courseName_Sapience_21_HD;
        } else if(Common.isPostDDModel(model)){
            // Same two raw strings as the recent map, but here the other Post-DD strings are
            // assigned courseName_UPhybrid in their own else.
            if(model.equals("F14TPNQ_AUS")){
                idx = R.array.courseName_UP_Prime_Plus;
            } else if(model.equals("F14TPHQ_AUS")){
                idx = R.array.courseName_UP_Prime_Plus_WD;
            } else {
                idx = R.array.courseName_UPhybrid;
            }
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            idx = R.array.courseName_Victor_Big_SEA_monitor;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")) {
            idx = R.array.titan27_refresh_dryer_course;
        } else if (model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.victor_b_refresh_dryer_course;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")) {
            idx = R.array.rocky3_2way_dryer_course;
        } else if (model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")) {
            idx = R.array.sapience_2way_dryer_course;
        } else if (model.equals("RV13A8A_D_US")) {
            idx = R.array.es_sapience_pro_dryer_course;
        } else if (model.equals("RV1381E8N_D_AUS")) {
            idx = R.array.aus_sapience_2way_dryer_course;
        } else if (model.equals("F14F1FNY_WO_EN") || model.equals("F14E9CDYK3_WO_US")) {
            idx = R.array.front_washer_monitor_course;
        } else if (model.equals("FH4E9CDYP7_WO_BR") ||model.equals("FH4F2CDYP3_WO_LT")) {
            idx = R.array.front_washer_monitor_course;
        }else if (model.equals("FH0D7DDMK6_WD_MX")) {
            idx = R.array.mx_topgun25_wd_post_dd_course_list;
        }else if (model.equals("FH0C8CDSK7TAIWAN")) {
            idx = R.array.tw_tt27_wo_nfc_course_name;
        } else if(Common.isTopgunModel(model)){
            if (model.equals("FH0D7DDNK02_WO_ID") || model.equals("FH0D7DDNK0_WO_TW")) {
                idx = R.array.topgun_wo_panel_course_list;
            } else if (model.equals("F17WB_W_KR")) {
                idx = R.array.tt27_wo_nfc_peru_course_list;
            }else if(model.equals("FH299RDSU7_WD_CA")){
                idx = R.array.cis_titan27_wd_postdd_nfc_course_list;
            } else {
                idx = R.array.topgun_wd_panel_course_list;
            }
        }

        return idx;
    }

    /**
     * Same mapping as getRecentCycleWashResIdx, applied to the favorite cycle.
     */
    public int getFavoriteCycleWashResIdx(String model) {
        int idx = 0;

        if (Common.isUPWasherModel(model)) {
            idx = R.array.wash_UP;
        } else if (Common.isUPHybridModel(model)) {
            idx = R.array.wash_UPHybrid;
        }

        return idx;
    }

    /**
     * Same mapping as the recent rinse and spin maps: one UP array each, 0 for every other model.
     */
    public int getFavoriteCycleRinseResIdx(String model) {
        int idx = 0;
        if (Common.isUPModel(model)) {
            idx = R.array.rinse_UP;
        }
        return idx;
    }

    public int getFavoriteCycleSpinResIdx(String model) {
        int idx = 0;
        if (Common.isUPModel(model)) {
            idx = R.array.spin_UP;
        }
        return idx;
    }

    /**
     * Same dryer grouping as getRecentCycleTempResIdx.
     */
    public int getFavoriteCycleTempResIdx(String model) {
        int idx = 0;

        if (Common.isUPModel(model)) {
            idx = R.array.temp_UP;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")
                || model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.titan27_refresh_dryer_temp;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")
                || model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")
                || model.equals("RV1381E8N_D_AUS") || model.equals("RV13A8A_D_US")) {
            idx = R.array.sapience_2way_dryer_temp;
        }

        return idx;
    }

    /**
     * Same mapping as getRecentCycleDryResIdx, including the Jupiter and Neo Prime test before the
     * dryer pairs.
     */
    public int getFavoriteCycleDryResIdx(String model) {
        int idx = 0;

        if (Common.isUPWasherModel(model)) {
            idx = R.array.dry_UP;
        } else if (Common.isUPHybridModel(model)) {
            idx = R.array.dry_UPHybrid;
        }  else if(Common.isJupiterDryerModel(model) || Common.isNeoPrimeNonSteamDryerModel(model)){
            idx = R.array.dryLevel_Next_jupiter;
        } else if (model.equals("RV1393AS_D_US") || model.equals("RN1393AS_D_US")
                || model.equals("RV1394ES_D_US") || model.equals("RN1394ES_D_US")) {
            idx = R.array.titan27_refresh_dryer_dry_level;
        } else if (model.equals("RV1380A_D_US") || model.equals("RN1380A_D_US")
                || model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")
                || model.equals("RV1381E8N_D_AUS") || model.equals("RV13A8A_D_US")) {
            idx = R.array.sapience_2way_dryer_dry_level;
        }


        return idx;
    }

    /**
     * Favorite-cycle counterpart of getRecentCycleByte, with the same branch order, converters and
     * casts, applied to mWM_FavoriteCycle. Unmatched models get null.
     */
    public byte[] getFavoriteCycleByte(String model) {
        if (Common.isUPWasherModel(model)) {
            return My_WM_UxControlData.setUXControlDataFromUseHistory(mWM_FavoriteCycle);
        } else if(Common.isJupiterDryerModel(model) || Common.isNeoPrimeNonSteamDryerModel(model)){
            return !model.equals("RC8066A2F") && !model.equals("RC9066G2F")?
                    My_WM_UxControlData.setUXControlDataFromUseHistoryForDryer(mWM_FavoriteCycle) :
                    My_WM_UxControlData.setUXControlDataFromUseHistoryForAusNeoPrimeDryer(mWM_FavoriteCycle);
        } else if (Common.isUPHybridModel(model) || Common.isPostDDModel(model)) {
            return UPHybrid_WM_UxControlData.setUXControlDataFromUseHistory(mWM_FavoriteCycle);
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            return Titan27_WD_ZH_WM_UxControlData.setUXControlDataFromUseHistory((Titan27_WD_ZH_WM_UseHistoryData) mWM_FavoriteCycle);
        } else if (Common.isBigInModel(model) || Common.isBigInPlusModel(model)) {
            return Titan_Better_UxControlData.setUXControlDataFromUseHistory((Titan_Better_WM_UseHistoryData) mWM_FavoriteCycle);
        } else if (Common.isSapiencePostDDModel(model)) {
            return Sapience_WM_UxControlData.setUXControlDataFromUseHistory((Sapience_WM_UseHistoryData) mWM_FavoriteCycle);
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            return Victor_WO_PN_WMUxControlData.setUXControlDataFromUseHistory((Victor_WO_PN_WMUseHistoryData) mWM_FavoriteCycle);
        } else if (Common.isDryerModel(model)) {
            if("RV13A8A_D_US".equals(model)){
                return Dryer_WM_UxControlData.setUxControlDataFromUseHistoryForSapienceProD((Dryer_WM_UseHistoryData) mWM_FavoriteCycle);
            }
            return Dryer_WM_UxControlData.setUxControlDataFromUseHistory((Dryer_WM_UseHistoryData) mWM_FavoriteCycle);
        } else if ("F14F1FNY_WO_EN".equals(model) || "F14E9CDYK3_WO_US".equals(model)) {
            return My_WM_UxControlData.setUXControlDataFromUseHistoryForDownloadVer1(mWM_FavoriteCycle);
        } else if ("FH4E9CDYP7_WO_BR".equals(model) || "FH4F2CDYP3_WO_LT".equals(model) || "FH0D7DDMK6_WD_MX".equals(model) || "FH0C8CDSK7TAIWAN".equals(model)) {
            return My_WM_UxControlData.setUXControlDataFromUseHistoryForDownloadVer2((Titan27_Semi_WO_BR_WM_UseHistoryData) mWM_FavoriteCycle);
        } else if (Common.isTopgunModel(model)) {
            return Topgun_WM_UxControlData.setUXControlDataFromUseHistory((Topgun_WM_UseHistoryData) mWM_FavoriteCycle);
        } else {
            return null;
        }
    }

    /**
     * Decides whether the cached recent cycle was a download course. For the listed families,
     * whose records carry a separate download index, any non-zero download index means yes without
     * checking a table. Dryers outside that list go through isDownloadCourse: with the course
     * index if Common.isDryerDownloadCourseVer1 accepts the model, otherwise with the download
     * index, skipping the lookup when that index is 0. Any remaining model passes its course index
     * to isDownloadCourse directly.
     */
    public boolean RecentCourseIsDownloadCourse(String modelName) {
        boolean RecentCourseDownload = false;
        // Read through the static instance, which is this same object. setRecentCycle must have
        // run, or the record is null and the index reads throw.
        WM_UseHistoryData current_recentCycle = mModelManager.getRecentCycle(modelName);

        if (Common.isUPHybridModel(modelName) ||
                "F1299RDSU7_WD_CA".equals(modelName) ||
                Common.isBigInModel(modelName) || Common.isBigInPlusModel(modelName) ||
                Common.isSapiencePostDDModel(modelName) ||
                Common.isPostDDModel(modelName) ||
                "FH0F2CDYP6_WO_TH".equals(modelName) || "FH0F2CDYP6_WO_ML".equals(modelName) ||
                "FH0F2CDYP6_WO_IN".equals(modelName) || "FH4E9CDYP7_WO_BR".equals(modelName) ||
                "FH4F2CDYP3_WO_LT".equals(modelName)||"FH0D7DDMK6_WD_MX".equals(modelName) ||
                "FH0C8CDSK7TAIWAN".equals(modelName)||Common.isTopgunModel(modelName))  {
            // Example: a download index of 3 gives true, and 0 leaves false.
            if(current_recentCycle.getDownloadCourseIdx() != 0)
                RecentCourseDownload = true;
        } else {
            // 202: dryer device type
            if(Common.getDeviceType(modelName) == Common.DRYER) {
                // Version 1 dryers store the download course in the plain course index, so that
                // index is the one checked.
                if (Common.isDryerDownloadCourseVer1(modelName)) {

                    if (current_recentCycle.getCourseIdx() != 0)
                        RecentCourseDownload = isDownloadCourse(modelName, current_recentCycle.getCourseIdx());
                } else if(Common.isDryerDownloadCourseVer2(modelName)){

                    if (current_recentCycle.getDownloadCourseIdx() != 0)
                        RecentCourseDownload = isDownloadCourse(modelName, current_recentCycle.getDownloadCourseIdx());
                } else {
                    if(current_recentCycle.getDownloadCourseIdx() != 0)
                        RecentCourseDownload = isDownloadCourse(modelName, current_recentCycle.getDownloadCourseIdx());
                }
            } else {
                // No zero check here. isDownloadCourse has no table or range containing 0, so an
                // index of 0 yields false anyway.
                int courseIndex_ = current_recentCycle.getCourseIdx();
                RecentCourseDownload = isDownloadCourse(modelName, courseIndex_);
            }
        }
        return RecentCourseDownload;
    }

    /**
     * Favorite-cycle counterpart of RecentCourseIsDownloadCourse, with the same branches, reading
     * the cached favorite record.
     */
    public boolean FavoriteCourseIsDownloadCourse(String modelName) {
        boolean FavoriteCourseDownload = false;
        // setFavoriteCycle must have run first, or the index reads below throw.
        WM_UseHistoryData current_favoriteCycle = mModelManager.getFavoriteCycle(modelName);

        if (Common.isUPHybridModel(modelName) ||
                "F1299RDSU7_WD_CA".equals(modelName) ||
                Common.isBigInModel(modelName) || Common.isBigInPlusModel(modelName) ||
                Common.isSapiencePostDDModel(modelName) ||
                Common.isPostDDModel(modelName) ||
                "FH0F2CDYP6_WO_TH".equals(modelName) || "FH0F2CDYP6_WO_ML".equals(modelName) ||
                "FH0F2CDYP6_WO_IN".equals(modelName) || "FH4E9CDYP7_WO_BR".equals(modelName) ||
                "FH4F2CDYP3_WO_LT".equals(modelName) ||"FH0D7DDMK6_WD_MX".equals(modelName) ||
                "FH0C8CDSK7TAIWAN".equals(modelName) || Common.isTopgunModel(modelName) ){
            if(current_favoriteCycle.getDownloadCourseIdx() != 0)
                FavoriteCourseDownload = true;
        } else {
            // 202: dryer device type
            if(Common.getDeviceType(modelName) == Common.DRYER) {
                if (Common.isDryerDownloadCourseVer1(modelName)) {

                    if (current_favoriteCycle.getCourseIdx() != 0)
                        FavoriteCourseDownload = isDownloadCourse(modelName, current_favoriteCycle.getCourseIdx());
                } else if(Common.isDryerDownloadCourseVer2(modelName)){

                    if (current_favoriteCycle.getDownloadCourseIdx() != 0)
                        FavoriteCourseDownload = isDownloadCourse(modelName, current_favoriteCycle.getDownloadCourseIdx());
                } else {
                    if(current_favoriteCycle.getDownloadCourseIdx() != 0)
                        FavoriteCourseDownload = isDownloadCourse(modelName, current_favoriteCycle.getDownloadCourseIdx());
                }
            } else {
                int courseIndex_ = current_favoriteCycle.getCourseIdx();
                FavoriteCourseDownload = isDownloadCourse(modelName, courseIndex_);
            }
        }
        return FavoriteCourseDownload;
    }

    /**
     * Tells whether a course index is one of the model's download courses, using a fixed list or
     * range per model family. A model no branch names returns false. UP models are first reduced
     * with changeToServerModel. Within that group, UP hybrids and Post-DD models treat every
     * non-zero index as a download course.
     */
    public boolean isDownloadCourse(String model, int course) {
        boolean isdownloadCourse = false;

        if (Common.isUPModel(model)) {
            // The server name is used only for the UP lists. Every later family test compares the
            // raw model.
            String tempModel = Common.changeToServerModel(model);
            // Example: course 25 returns true here. For the next group, course 16 returns false
            // because that list has 14, then jumps to 25.
            if (tempModel.equals("F14JBSQ_W_EU") || tempModel.equals("F12TBSQ_W_EU") ||
                    tempModel.equals("F12WDSQ_W_EU") || tempModel.equals("F12NDSQ_W_EU")) {

                switch (course) {
                    case 14:
                    case 16:
                    case 17:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 31:
                        isdownloadCourse = true;
                        break;
                }
            } else if (tempModel.equals("F14FCNQ_W_EU") || tempModel.equals("F14TDNQ_W_EU")
             || tempModel.equals("F12QFNQ_W_EU")) {
                // A shorter list than the one above: 14 and 25 through 29 only.
                switch (course) {
                    case 14:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        isdownloadCourse = true;
                        break;
                }
            } else if (Common.isUPHybridModel(model) || Common.isPostDDModel(model)) {
                // Tested after the two server-name groups, so a hybrid whose server name matched
                // one of them would use that list instead.
                if (course != 0) {
                    isdownloadCourse = true;
                }
            } else if (tempModel.equals("F14A8RDH_WD_EU")) {
                switch (course) {
                    case 3:
                    case 14:
                    case 16:
                    case 17:
                    case 26:
                    case 28:
                    case 29:
                        isdownloadCourse = true;
                        break;
                }
            }
        } else if( Common.isJupiterDryerModel(model) || Common.isNeoPrimeNonSteamDryerModel(model)){
            switch(course){
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                    isdownloadCourse = true;
                    break;
            }
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            // Both bounds are exclusive: 101 through 119 count, so 100 and 120 do not.
            if (course > 100 && course < 120) {
                isdownloadCourse = true;
            }
        } else if (Common.isSapiencePostDDModel(model)){
            // 21 through 40 count. Example: 20 gives false, while 21 and 40 give true.
            if (course > 20 && course < 41) {
                isdownloadCourse = true;
            }
        } else if (model.equals("RN1393AS_D_US") ||
                model.equals("RV1393AS_D_US")) {
            // Each dryer pair has its own list. Example: course 9 counts for this pair but not for
            // the RV1394ES pair below, whose list has 8 instead.
            switch (course) {
                case 6:
                case 9:
                case 10:
                case 12:
                case 13:
                case 26:
                    isdownloadCourse = true;
                    break;
            }
        } else if( model.equals("RN1394ES_D_US") ||
                model.equals("RV1394ES_D_US")){
            // Same as the list above with 8 in place of 9.
            switch (course) {
                case 6:
                case 8:
                case 10:
                case 12:
                case 13:
                case 26:
                    isdownloadCourse = true;
                    break;
            }
        } else if (model.equals("RV1381A_D_US") || model.equals("RN1381A_D_US")) {
            // Two-way dryer list. It adds 23 and the 100-range indexes, skipping 104 and 106.
            switch (course) {
                case 6:
                case 9:
                case 10:
                case 12:
                case 13:
                case 23:
                case 26:
                case 100:
                case 101:
                case 102:
                case 103:
                case 105:
                case 107:
                case 108:
                case 109:
                    isdownloadCourse = true;
                    break;
            }
        } else if(model.equals("RV13A8A_D_US")) {
            // Compared with the RV1381A list, this one adds 2 and 7 and omits 105.
            switch (course) {
                case 2:
                case 6:
                case 7:
                case 9:
                case 10:
                case 12:
                case 13:
                case 23:
                case 26:
                case 100:
                case 101:
                case 102:
                case 103:
                case 107:
                case 108:
                case 109:
                    isdownloadCourse = true;
                    break;
            }
        } else if (model.equals("RN1380A_D_US") ||
                model.equals("RV1380A_D_US")) {
            // Compared with the RV1381A list, this one drops 9 and adds 104.
            switch (course) {
                case 6:
                case 10:
                case 12:
                case 13:
                case 23:
                case 26:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 107:
                case 108:
                case 109:
                    isdownloadCourse = true;
                    break;
            }
        } else if (model.equals("RV1381E8N_D_AUS")){
            // The same as the RV1380A list without 23.
            switch(course){
                case 6:
                case 10:
                case 12:
                case 13:
                case 26:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 107:
                case 108:
                case 109:
                    isdownloadCourse = true;
                    break;
            }
        } else if (model.equals("F14F1FNY_WO_EN") || model.equals("F14E9CDYK3_WO_US")) {
            // Front-loader list for the two strings that share the DownloadVer1 converter.
            switch (course) {
                case 15:
                case 19:
                case 22:
                case 23:
                case 24:
                case 26:
                    isdownloadCourse = true;
                    break;
            }
        } else if (model.equals("FH4E9CDYP7_WO_BR") || model.equals("FH4F2CDYP3_WO_LT")) {
            // 1 through 14 inclusive, written out case by case.
            switch (course) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    isdownloadCourse = true;
                    break;
            }
        }  else if (Common.isTopgunModel(model)) {
            // Topgun download indexes start at 51, which is also the index defaultDownloadCourse
            // returns for these models.
            switch (course) {
                case 51:
                case 61:
                case 62:
                case 63:
                case 64:
                case 66:
                    isdownloadCourse = true;
                    break;
            }
        }

        return isdownloadCourse;
    }

    /**
     * Returns 0 only for a UP model whose record has course index 18, otherwise -1. Example: index
     * 18 gives 0 and index 17 gives -1. The record is read only for UP models, so other models may
     * pass null.
     */
    public int getTublcleanWash(String model, WM_UseHistoryData courseHistoryData) {
        int returnValue = -1;

        if (Common.isUPModel(model)) {
            if (courseHistoryData.getCourseIdx() == 18) {
                returnValue = 0;
            }
        } else {
            returnValue = -1;
        }

        return returnValue;
    }

    /**
     * Same rule as getTublcleanWash, used for the rinse value.
     */
    public int getTublcleanRinse(String model, WM_UseHistoryData courseHistoryData) {
        int returnValue = -1;

        if (Common.isUPModel(model)) {
            if (courseHistoryData.getCourseIdx() == 18) {
                returnValue = 0;
            }
        } else {
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Same rule as getTublcleanWash, used for the spin value.
     */
    public int getTublcleanSpin(String model, WM_UseHistoryData courseHistoryData) {
        int returnValue = -1;

        if (Common.isUPModel(model)) {
            if (courseHistoryData.getCourseIdx() == 18) {
                returnValue = 0;
            }
        } else {
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Same rule as getTublcleanWash, used for the temperature value.
     */
    public int getTublcleanTemp(String model, WM_UseHistoryData courseHistoryData) {
        int returnValue = -1;

        if (Common.isUPModel(model)) {
            if (courseHistoryData.getCourseIdx() == 18) {
                returnValue = 0;
            }
        } else {
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Gives the course index to fall back on for each family. Tests run in this order and the
     * first match wins, so a model accepted by both isJupiterDryerModel and isDryerModel gets 107,
     * not 26. Unmatched models get 0.
     */
    public int defaultDownloadCourse(String model) {
        int default_course = 0;
        // 14 appears in every UP server-name list in isDownloadCourse, so this default counts as a
        // download course for those models.
        if (Common.isUPModel(model) || Common.isPostDDModel(model)) {
            default_course = 14;
        } else if (Common.isJupiterDryerModel(model)|| Common.isNeoPrimeNonSteamDryerModel(model)) {
            default_course = 107;
        } else if ("F1299RDSU7_WD_CA".equals(model)) {
            default_course = 103;
        } else if (Common.isBigInModel(model)||Common.isBigInPlusModel(model)){
            default_course = 100;
        } else if (Common.isSapiencePostDDModel(model)){
            default_course = 24;
        } else if ("FH0F2CDYP6_WO_TH".equals(model) || "FH0F2CDYP6_WO_ML".equals(model)
                || "FH0F2CDYP6_WO_IN".equals(model)) {
            default_course = 1;
        } else if (Common.isDryerModel(model)) {
            // 26 appears in every dryer-pair list in isDownloadCourse.
            default_course = 26;
        } else if (model.equals("F14F1FNY_WO_EN") || model.equals("F14E9CDYK3_WO_US")) {
            default_course = 15;
        } else if (model.equals("FH4E9CDYP7_WO_BR") || model.equals("FH4F2CDYP3_WO_LT")) {
            default_course = 1;
        } else if (Common.isTopgunModel(model)) {
            default_course = 51;
        }

        return default_course;
    }

    /**
     * Maps the duct level to one of four title strings. Non-dryer models get 0 without reading the
     * level. A level outside 0 to 3, or a missing mDuct_Dryer, throws inside the try and leaves 0.
     * Example: level 2 gives nfc_duct_alarm_title2, and level 4 gives 0.
     */
    public int getDuctAlarmTitleString(String model) {
        int ret = 0;

        if(Common.isDryerModel(model)) {
            try {
                // mDuct_Dryer is set only by setTubClean with a dryer model, so that call has to
                // come first.
                int level = mDuct_Dryer.getDuctLevel();

                int[] DuctIndex = {R.string.nfc_duct_alarm_title0,
                        R.string.nfc_duct_alarm_title1,
                        R.string.nfc_duct_alarm_title2,
                        R.string.nfc_duct_alarm_title3};

                // The level is used as the array index, so the four entries must stay in level
                // order.
                ret = DuctIndex[level];
            } catch (Exception e) {
                DebugLog.exception(e);
            }
        }

        return ret;
    }


    /**
     * Same lookup and failure handling as getDuctAlarmTitleString, over the sub-title strings.
     */
    public int getDuctAlarmSubTitleString(String model) {
        int ret = 0;

        if(Common.isDryerModel(model)) {
            try {
                int level = mDuct_Dryer.getDuctLevel();

                int[] DuctIndex = {R.string.nfc_duct_alarm_sub_title0,
                        R.string.nfc_duct_alarm_sub_title1,
                        R.string.nfc_duct_alarm_sub_title2,
                        R.string.nfc_duct_alarm_sub_title3};

                ret = DuctIndex[level];
            } catch (Exception e) {
                DebugLog.exception(e);
            }
        }

        return ret;
    }


    /**
     * Same lookup and failure handling as getDuctAlarmTitleString, over the guide strings.
     */
    public int getDuctAlarmGuideString(String model) {
        int ret = 0;

        if(Common.isDryerModel(model)) {
            try {
                int level = mDuct_Dryer.getDuctLevel();

                int[] DuctIndex = {R.string.nfc_duct_alarm_guide0,
                        R.string.nfc_duct_alarm_guide1,
                        R.string.nfc_duct_alarm_guide2,
                        R.string.nfc_duct_alarm_guide3};

                ret = DuctIndex[level];
            } catch (Exception e) {
                DebugLog.exception(e);
            }
        }

        return ret;
    }


    /**
     * Same lookup over four drawable ids, one icon per duct level.
     */
    public int getDuctAlarmIMG(String model) {
        int ret = 0;

        if(Common.isDryerModel(model)) {
            try {
                int level = mDuct_Dryer.getDuctLevel();

                int[] DuctIndex = {R.drawable.icon_duct_level0,
                        R.drawable.icon_duct_level1,
                        R.drawable.icon_duct_level2,
                        R.drawable.icon_duct_level3};

                ret = DuctIndex[level];
            } catch (Exception e) {
                DebugLog.exception(e);
            }
        }

        return ret;
    }


    /**
     * Returns the raw duct level rather than a resource id. The non-dryer and failure cases also
     * give 0, so a caller cannot tell them from level 0.
     */
    public int getDuctAlarmIndex(String model) {
        int ret = 0;

        if(Common.isDryerModel(model)) {
            try {
                ret = mDuct_Dryer.getDuctLevel();
            } catch (Exception e) {
                DebugLog.exception(e);
            }
        }

        return ret;
    }


}

/*
 * Holds named int constants and no methods, logic or changing state. Each field is public static
 * final with a literal initializer, so Java treats it as a compile-time constant. Java copies its
 * value into every class that reads it and allows it as a switch case label. Because of that
 * copying, a changed value reaches another class only once that class is recompiled too. Values
 * are neither ascending through the file nor spaced by name order, so code should refer to each
 * constant by name rather than compute one from another.
 */
package app.camera.ids;

/**
 * Declared final, so it cannot be subclassed. It has no explicit constructor, so Java supplies a
 * public no-argument one, and an instance would carry no fields of its own since every field is
 * static.
 */
public final class ResourceIds {
    /**
     * cameraView (2131230802) is one above camera2 and two above camera1, both declared further
     * down, so a nearby value says nothing about a nearby declaration.
     */
    public static final int cameraView = 2131230802;
    public static final int imageViewFrontFlash = 2131230867;
    /**
     * The two screen constants differ by one, and the one for after capture is the lower
     * (2131230846 against 2131230847). A range check that expects the screen before capture to
     * have the smaller number would get them reversed.
     */
    public static final int frameLayoutScreenBeforeCapture = 2131230847;
    public static final int frameLayoutScreenAfterCapture = 2131230846;
    public static final int imageViewCapturedImagePreview = 2131230865;
    public static final int imageViewSave = 2131230877;
    public static final int imageViewShare = 2131230878;
    public static final int viewFlash = 2131230998;
    /**
     * frameLayoutAdContainer (2131230844) and frameLayoutMainAdContainer, declared far below at
     * 2131230845, are adjacent values. Mixing up the two names still compiles and yields a number
     * that looks valid.
     */
    public static final int frameLayoutAdContainer = 2131230844;
    public static final int nativeAdLayoutAdContainer = 2131230897;
    public static final int imageViewBack = 2131230863;
    public static final int imageViewCapture = 2131230864;
    public static final int linearLayoutAfterCapture = 2131230889;
    public static final int imageViewSlidingMenu = 2131230879;
    public static final int imageViewNoAds = 2131230871;
    public static final int checkBoxMirrorEffect = 2131230806;
    /**
     * textViewLeft1 is 2131230981, one above textViewLeft (2131230980), which is declared near the
     * end; textViewCenter (2131230979) and textViewRight (2131230982) take the neighbouring
     * values.
     */
    public static final int textViewLeft1 = 2131230981;
    public static final int textMessage = 2131230976;
    public static final int webView = 2131231000;
    public static final int seekBarBrightness = 2131230939;
    /**
     * imageViewLeft (2131230869) and imageViewLeft1 (2131230870) are consecutive, as are
     * imageViewRight (2131230875) and imageViewRight1 (2131230876), though each pair is split
     * across the file.
     */
    public static final int imageViewLeft = 2131230869;
    public static final int seekBarZoom = 2131230940;

    /**
     * These eight run without gaps from 2131230720 for ALT to 2131230727 for SYM, in the
     * alphabetical order of their names. ALT's value is the smallest in the class.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    /**
     * CW270 (2131230722) is below CW90 (2131230723), matching the text order of the names, where
     * "2" sorts before "9", so the angle in a name does not predict which value is larger.
     */
    public static final int CW270 = 2131230722;
    public static final int CW90 = 2131230723;
    public static final int FUNCTION = 2131230724;
    public static final int META = 2131230725;
    public static final int SHIFT = 2131230726;
    public static final int SYM = 2131230727;

    /**
     * drawPhi is 2131230828, while draw3x3 and draw4x4, declared after it, are 2131230826 and
     * 2131230827, so this group is not ascending in declaration order either.
     */
    public static final int autoFocus = 2131230789;
    public static final int drawPhi = 2131230828;
    public static final int draw3x3 = 2131230826;
    public static final int draw4x4 = 2131230827;
    /**
     * camera1 (2131230800) and camera2 (2131230801) are consecutive, and their suffixes happen to
     * match their order, unlike the accessibility action constants below.
     */
    public static final int camera1 = 2131230800;
    public static final int camera2 = 2131230801;

    /**
     * gl_surface_view (2131230850) and glSurface (2131230849) are separate constants one apart
     * whose names differ only in spelling style, so choosing between them needs care.
     */
    public static final int gl_surface_view = 2131230850;
    public static final int glSurface = 2131230849;
    public static final int takePicture = 2131230973;
    public static final int auto = 2131230788;
    public static final int off = 2131230909;
    public static final int front = 2131230848;

    /**
     * filterControl1 and filterControl2 are 2131230837 and 2131230838, consecutive in suffix
     * order.
     */
    public static final int filterControl1 = 2131230837;
    public static final int filterControl2 = 2131230838;

    //accessibility action ids
    public static final int accessibility_custom_action_0 = 2131230729;
    /**
     * Values in this group follow the text order of the numeric suffixes, not their numeric order:
     * 0, 1, then 10 to 19, then 2, 20 to 29, 3, 30, 31, then 4 up to 9. Code that needs the
     * constant for action n must name it or use an explicit table, not add n to
     * accessibility_custom_action_0.
     */
    public static final int accessibility_custom_action_1 = 2131230730;
    public static final int accessibility_custom_action_2 = 2131230741;
    public static final int accessibility_custom_action_3 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230755;
    public static final int accessibility_custom_action_5 = 2131230756;
    public static final int accessibility_custom_action_6 = 2131230757;
    public static final int accessibility_custom_action_7 = 2131230758;
    public static final int accessibility_custom_action_8 = 2131230759;
    public static final int accessibility_custom_action_9 = 2131230760;
    /**
     * Worked example: accessibility_custom_action_0 plus 2 gives 2131230731, which is
     * accessibility_custom_action_10, while accessibility_custom_action_2 is 2131230741, ten
     * further on.
     */
    public static final int accessibility_custom_action_10 = 2131230731;
    public static final int accessibility_custom_action_11 = 2131230732;
    public static final int accessibility_custom_action_12 = 2131230733;
    public static final int accessibility_custom_action_13 = 2131230734;
    public static final int accessibility_custom_action_14 = 2131230735;
    public static final int accessibility_custom_action_15 = 2131230736;
    public static final int accessibility_custom_action_16 = 2131230737;
    public static final int accessibility_custom_action_17 = 2131230738;
    public static final int accessibility_custom_action_18 = 2131230739;
    public static final int accessibility_custom_action_19 = 2131230740;
    /**
     * accessibility_custom_action_20 (2131230742) is one above accessibility_custom_action_2
     * (2131230741), and accessibility_custom_action_3 (2131230752) comes right after
     * accessibility_custom_action_29 (2131230751).
     */
    public static final int accessibility_custom_action_20 = 2131230742;
    public static final int accessibility_custom_action_21 = 2131230743;
    public static final int accessibility_custom_action_22 = 2131230744;
    public static final int accessibility_custom_action_23 = 2131230745;
    public static final int accessibility_custom_action_24 = 2131230746;
    public static final int accessibility_custom_action_25 = 2131230747;
    public static final int accessibility_custom_action_26 = 2131230748;
    public static final int accessibility_custom_action_27 = 2131230749;
    public static final int accessibility_custom_action_28 = 2131230750;
    public static final int accessibility_custom_action_29 = 2131230751;
    /**
     * The thirty-two action constants, suffixes 0 to 31, fill 2131230729 through 2131230760 with
     * no gaps and no repeats; 31 is 2131230754 and 4 follows at 2131230755.
     */
    public static final int accessibility_custom_action_30 = 2131230753;
    public static final int accessibility_custom_action_31 = 2131230754;
    /**
     * accessibility_action_clickable_span (2131230728) is the value directly below
     * accessibility_custom_action_0, and ALT through SYM take the eight values below it.
     */
    public static final int accessibility_action_clickable_span = 2131230728;

    /**
     * The constants from here on are ordered neither by name nor by value. action_bar_container
     * (2131230763) precedes action_menu_divider (2131230772), which precedes action_bar
     * (2131230761), so find a constant by its name, not by its position.
     */
    public static final int action_bar_container = 2131230763;
    public static final int action_menu_divider = 2131230772;
    public static final int action_bar = 2131230761;
    public static final int action_bar_subtitle = 2131230766;
    public static final int action_bar_title = 2131230767;
    public static final int action_container = 2131230768;
    public static final int action_divider = 2131230770;
    public static final int action_image = 2131230771;
    public static final int action_menu_presenter = 2131230773;
    public static final int action_mode_bar = 2131230774;
    public static final int action_mode_bar_stub = 2131230775;
    public static final int action_mode_close_button = 2131230776;
    public static final int action_text = 2131230777;
    public static final int actions = 2131230778;
    public static final int activity_chooser_view_content = 2131230779;
    /**
     * adjust_height (2131230782) and adjust_width (2131230783) are consecutive.
     */
    public static final int add = 2131230781;
    public static final int adjust_height = 2131230782;
    public static final int adjust_width = 2131230783;
    public static final int alertTitle = 2131230784;
    public static final int async = 2131230787;
    public static final int blocking = 2131230792;
    public static final int bottom = 2131230793;
    /**
     * center (2131230803) is directly below center_horizontal (2131230804) and center_vertical
     * (2131230805), which are declared much later.
     */
    public static final int center = 2131230803;
    public static final int checkbox = 2131230807;
    public static final int chronometer = 2131230809;
    public static final int clip_horizontal = 2131230810;
    public static final int clip_vertical = 2131230811;
    public static final int collapseActionView = 2131230813;
    public static final int content = 2131230814;
    public static final int contentPanel = 2131230815;
    public static final int custom = 2131230816;
    public static final int customPanel = 2131230817;
    public static final int decor_content_parent = 2131230820;
    public static final int default_activity_button = 2131230821;
    public static final int disableHome = 2131230824;
    public static final int edit_query = 2131230829;
    public static final int end = 2131230830;
    public static final int expand_activities_button = 2131230831;
    public static final int expanded_menu = 2131230832;
    /**
     * fill_horizontal (2131230835) and fill_vertical (2131230836) sit just above fill
     * (2131230834), declared further down.
     */
    public static final int fill_horizontal = 2131230835;
    public static final int fill_vertical = 2131230836;
    public static final int group_divider = 2131230851;
    public static final int home = 2131230855;
    public static final int icon = 2131230857;
    public static final int icon_group = 2131230859;
    public static final int ifRoom = 2131230861;
    public static final int image = 2131230862;
    public static final int info = 2131230881;
    public static final int italic = 2131230882;
    public static final int item_touch_helper_previous_elevation = 2131230883;
    public static final int left = 2131230885;
    /**
     * line1 is 2131230887 and line3, declared later, is 2131230888; the gap in the suffixes has no
     * matching gap in the values.
     */
    public static final int line1 = 2131230887;
    public static final int list_item = 2131230891;
    public static final int message = 2131230893;
    public static final int multiply = 2131230896;
    public static final int none = 2131230904;
    public static final int normal = 2131230905;
    public static final int notification_background = 2131230906;
    public static final int notification_main_column = 2131230907;
    public static final int notification_main_column_container = 2131230908;
    /**
     * on (2131230910) is one above off (2131230909), which is declared in the camera group near
     * the top.
     */
    public static final int on = 2131230910;
    public static final int progress_circular = 2131230913;
    public static final int progress_horizontal = 2131230914;
    public static final int radio = 2131230915;
    public static final int recycler_view = 2131230916;
    public static final int right = 2131230922;
    public static final int right_icon = 2131230923;
    public static final int right_side = 2131230924;
    public static final int screen = 2131230925;
    public static final int scrollIndicatorDown = 2131230926;
    public static final int scrollIndicatorUp = 2131230927;
    public static final int scrollView = 2131230928;
    public static final int search_badge = 2131230929;
    public static final int search_bar = 2131230930;
    public static final int search_button = 2131230931;
    public static final int search_close_btn = 2131230932;
    public static final int search_edit_frame = 2131230933;
    public static final int search_go_btn = 2131230934;
    public static final int search_mag_icon = 2131230935;
    public static final int search_plate = 2131230936;
    public static final int search_src_text = 2131230937;
    public static final int search_voice_btn = 2131230938;
    public static final int seekbar = 2131230941;
    public static final int seekbar_value = 2131230942;
    public static final int select_dialog_listview = 2131230943;
    public static final int shortcut = 2131230944;
    public static final int spacer = 2131230948;
    public static final int split_action_bar = 2131230950;
    public static final int src_atop = 2131230951;
    public static final int src_in = 2131230952;
    public static final int src_over = 2131230953;
    public static final int srn_root_layout = 2131230954;
    public static final int submenuarrow = 2131230958;
    public static final int submit_area = 2131230959;
    public static final int tabMode = 2131230964;
    /**
     * text (2131230974), text2 (2131230975) and textMessage (2131230976) form a run of three,
     * though textMessage is declared near the top.
     */
    public static final int text = 2131230974;
    public static final int text2 = 2131230975;
    public static final int textSpacerNoButtons = 2131230977;
    public static final int textSpacerNoTitle = 2131230978;
    public static final int textViewCenter = 2131230979;
    public static final int textViewRight = 2131230982;
    public static final int time = 2131230986;
    public static final int title = 2131230987;
    public static final int titleDividerNoCustom = 2131230988;
    public static final int topPanel = 2131230991;
    public static final int up = 2131230995;
    public static final int wrap_content = 2131231003;
    /**
     * These two fill the values right after center, at 2131230804 and 2131230805.
     */
    public static final int center_horizontal = 2131230804;
    public static final int center_vertical = 2131230805;
    public static final int showCustom = 2131230945;
    public static final int showHome = 2131230946;
    public static final int showTitle = 2131230947;
    public static final int useLogo = 2131230996;
    public static final int top = 2131230990;
    public static final int fragment_container_view_tag = 2131230843;
    public static final int never = 2131230903;
    /**
     * torch (2131230992) is not adjacent to always (2131230786), never (2131230903) or forever
     * (2131230842), so these values cannot be treated as a contiguous range.
     */
    public static final int torch = 2131230992;
    public static final int always = 2131230786;
    public static final int forever = 2131230842;
    public static final int withText = 2131231002;
    public static final int beginning = 2131230791;
    public static final int middle = 2131230894;
    public static final int header = 2131230854;
    /**
     * video (2131230997) and picture (2131230912) are far apart, so a check for one of the two
     * must compare against each constant.
     */
    public static final int video = 2131230997;
    public static final int picture = 2131230912;
    /**
     * checked (2131230808) and unchecked (2131230993) are far apart, so neither can be derived
     * from the other by an offset.
     */
    public static final int checked = 2131230808;
    public static final int unchecked = 2131230993;
    public static final int browser_actions_header_text = 2131230794;
    public static final int browser_actions_menu_item_icon = 2131230795;
    public static final int browser_actions_menu_item_text = 2131230796;
    public static final int browser_actions_menu_items = 2131230797;
    public static final int browser_actions_menu_view = 2131230798;
    public static final int dark = 2131230818;
    public static final int deviceDefault = 2131230822;
    public static final int light = 2131230886;
    public static final int stereo = 2131230957;
    public static final int wide = 2131231001;
    public static final int action_bar_activity_content = 2131230762;
    public static final int action_bar_root = 2131230764;
    public static final int action_bar_spinner = 2131230765;
    public static final int action_context_bar = 2131230769;
    public static final int ad_choices_container = 2131230780;
    public static final int all = 2131230785;
    public static final int back = 2131230790;
    public static final int buttonPanel = 2131230799;
    public static final int cloudy = 2131230812;
    public static final int daylight = 2131230819;
    public static final int dialog_button = 2131230823;
    public static final int dng = 2131230825;
    public static final int exposureCorrection = 2131230833;
    public static final int fill = 2131230834;
    public static final int fluorescent = 2131230839;
    public static final int focusMarkerContainer = 2131230840;
    public static final int focusMarkerFill = 2131230841;
    public static final int frameLayoutMainAdContainer = 2131230845;
    /**
     * h263 (2131230852) and h264 (2131230853) are consecutive.
     */
    public static final int h263 = 2131230852;
    public static final int h264 = 2131230853;
    public static final int homeAsUp = 2131230856;
    public static final int icon_frame = 2131230858;
    public static final int icon_only = 2131230860;
    public static final int imageViewCenter = 2131230866;
    public static final int imageViewInvite = 2131230868;
    public static final int imageViewLeft1 = 2131230870;
    public static final int imageViewNoAdsSM = 2131230872;
    public static final int imageViewPrivacyPolicy = 2131230873;
    public static final int imageViewRate = 2131230874;
    public static final int imageViewRight = 2131230875;
    public static final int imageViewRight1 = 2131230876;
    public static final int incandescent = 2131230880;
    public static final int jpeg = 2131230884;
    public static final int line3 = 2131230888;
    public static final int listMode = 2131230890;
    public static final int loader = 2131230892;
    public static final int mono = 2131230895;
    public static final int native_ad_call_to_action = 2131230898;
    public static final int native_ad_social_context = 2131230899;
    public static final int native_ad_sponsored_label = 2131230900;
    public static final int native_ad_title = 2131230901;
    public static final int native_icon_view = 2131230902;
    public static final int parentPanel = 2131230911;
    /**
     * These five run from 2131230917 to 2131230921 in the alphabetical order of their suffixes:
     * CameraPreview, Invite, NoAds, PrivacyPolicy, Rate.
     */
    public static final int relativeLayoutCameraPreview = 2131230917;
    public static final int relativeLayoutInvite = 2131230918;
    public static final int relativeLayoutNoAds = 2131230919;
    public static final int relativeLayoutPrivacyPolicy = 2131230920;
    public static final int relativeLayoutRate = 2131230921;
    public static final int spinner = 2131230949;
    public static final int standard = 2131230955;
    public static final int start = 2131230956;
    public static final int surface = 2131230960;
    public static final int surface_view = 2131230961;
    public static final int surface_view_root = 2131230962;
    public static final int switchWidget = 2131230963;
    /**
     * The eight tag_ constants run without gaps from 2131230965 to 2131230972 in name order.
     */
    public static final int tag_accessibility_actions = 2131230965;
    public static final int tag_accessibility_clickable_spans = 2131230966;
    public static final int tag_accessibility_heading = 2131230967;
    public static final int tag_accessibility_pane_title = 2131230968;
    public static final int tag_screen_reader_focusable = 2131230969;
    public static final int tag_transition_group = 2131230970;
    public static final int tag_unhandled_key_event_manager = 2131230971;
    public static final int tag_unhandled_key_listeners = 2131230972;
    public static final int textViewLeft = 2131230980;
    public static final int textViewRight1 = 2131230983;
    public static final int texture = 2131230984;
    public static final int texture_view = 2131230985;
    public static final int title_template = 2131230989;
    public static final int uniform = 2131230994;
    public static final int visible_removing_fragment_view_tag = 2131230999;
    /**
     * zoom's 2131231004 is the largest value in the class, so every constant here lies between
     * 2131230720 and 2131231004; zoom is not adjacent to seekBarZoom (2131230940).
     */
    public static final int zoom = 2131231004;
}

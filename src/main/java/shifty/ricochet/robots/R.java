package shifty.ricochet.robots;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {

    public static final class array {
        public static final int board_settings_array=0x7f050000;
        public static final int board_settings_array_values=0x7f050001;
        public static final int countdown_settings_array=0x7f050002;
        public static final int countdown_settings_array_values=0x7f050003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f060000;
        public static final int puzzle_background=0x7f060001;
        public static final int puzzle_dark=0x7f060004;
        public static final int puzzle_hilite=0x7f060002;
        public static final int puzzle_hint_0=0x7f060006;
        public static final int puzzle_hint_1=0x7f060007;
        public static final int puzzle_hint_2=0x7f060008;
        public static final int puzzle_light=0x7f060003;
        public static final int puzzle_selected=0x7f060009;
        public static final int robot_blue=0x7f06000a;
        public static final int robot_green=0x7f06000b;
        public static final int robot_red=0x7f06000d;
        public static final int robot_silver=0x7f06000e;
        public static final int robot_yellow=0x7f06000c;
        public static final int text_black=0x7f060005;
        public static final int yellow=0x7f06000f;
    }
    public static final class drawable {
        public static final int about_button=0x7f020000;
        public static final int about_button_pressed=0x7f020001;
        public static final int about_custom_button=0x7f020002;
        public static final int board=0x7f020003;
        public static final int center=0x7f020004;
        public static final int center_empty=0x7f020005;
        public static final int example=0x7f020006;
        public static final int exit_button=0x7f020007;
        public static final int exit_button_pressed=0x7f020008;
        public static final int exit_custom_button=0x7f020009;
        public static final int hourglass=0x7f02000a;
        public static final int ic_action_search=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int multiplayer_button=0x7f02000d;
        public static final int multiplayer_button_pressed=0x7f02000e;
        public static final int multiplayer_custom_button=0x7f02000f;
        public static final int possible_moves=0x7f020010;
        public static final int robot_blue=0x7f020011;
        public static final int robot_green=0x7f020012;
        public static final int robot_red=0x7f020013;
        public static final int robot_silver=0x7f020014;
        public static final int robot_yellow=0x7f020015;
        public static final int settings_button=0x7f020016;
        public static final int settings_button_pressed=0x7f020017;
        public static final int settings_custom_button=0x7f020018;
        public static final int sp_button=0x7f020019;
        public static final int sp_button_pressed=0x7f02001a;
        public static final int sp_custom_button=0x7f02001b;
        public static final int target_blue=0x7f02001c;
        public static final int target_green=0x7f02001d;
        public static final int target_red=0x7f02001e;
        public static final int target_yellow=0x7f02001f;
        public static final int tile=0x7f020020;
        public static final int tile_blue=0x7f020021;
        public static final int tile_green=0x7f020022;
        public static final int tile_red=0x7f020023;
        public static final int tile_silver=0x7f020024;
        public static final int tile_yellow=0x7f020025;
        public static final int tutorial1=0x7f020026;
        public static final int tutorial2=0x7f020027;
        public static final int tutorial3=0x7f020028;
        public static final int tutorial4=0x7f020029;
        public static final int tutorial_button=0x7f02002a;
        public static final int tutorial_button_pressed=0x7f02002b;
        public static final int tutorial_custom_button=0x7f02002c;
        public static final int welcome_screen=0x7f02002d;
        public static final int yellow_band_bottom=0x7f02002e;
        public static final int yellow_band_top=0x7f02002f;
    }
    public static final class id {
        public static final int ScrollView1=0x7f0a000b;
        public static final int about_button=0x7f0a0009;
        public static final int congratulations_exit_button=0x7f0a0004;
        public static final int congratulations_moves=0x7f0a0000;
        public static final int congratulations_newGame_button=0x7f0a0002;
        public static final int congratulations_replay_button=0x7f0a0003;
        public static final int congratulations_time=0x7f0a0001;
        public static final int exit_button=0x7f0a000a;
        public static final int menu_settings=0x7f0a000f;
        public static final int multiplayer_button=0x7f0a0007;
        public static final int new_game=0x7f0a0010;
        public static final int settings=0x7f0a0011;
        public static final int settings_button=0x7f0a0008;
        public static final int single_player_button=0x7f0a0006;
        public static final int tutorial_button=0x7f0a0005;
        public static final int tutorial_exit_button=0x7f0a000e;
        public static final int tutorial_next_button=0x7f0a000d;
        public static final int tutorial_previous_button=0x7f0a000c;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int congratulations=0x7f030001;
        public static final int main=0x7f030002;
        public static final int tutorial1=0x7f030003;
        public static final int tutorial2=0x7f030004;
        public static final int tutorial3=0x7f030005;
        public static final int tutorial4=0x7f030006;
        public static final int tutorial5=0x7f030007;
    }
    public static final class menu {
        public static final int activity_tutorial=0x7f090000;
        public static final int in_game_menu=0x7f090001;
        public static final int menu=0x7f090002;
    }
    public static final class string {
        public static final int about_label=0x7f070006;
        public static final int about_text=0x7f07002b;
        public static final int about_title=0x7f07001b;
        public static final int app_name=0x7f070000;
        public static final int board_setting_summary=0x7f070012;
        public static final int board_setting_title=0x7f070011;
        public static final int congratulations_newGame_label=0x7f07001c;
        public static final int congratulations_replay_label=0x7f07001d;
        public static final int congratulations_text=0x7f07001f;
        public static final int countdown_setting_summary=0x7f070014;
        public static final int countdown_setting_title=0x7f070013;
        public static final int elapsed_Time_label=0x7f070017;
        public static final int exit_label=0x7f070007;
        public static final int game_title=0x7f070016;
        public static final int main_menu_label=0x7f070015;
        public static final int main_title=0x7f070002;
        public static final int menu_settings=0x7f070009;
        public static final int moves_label=0x7f070019;
        public static final int new_game_label=0x7f070008;
        public static final int path_setting_summary=0x7f07000e;
        public static final int path_setting_title=0x7f07000d;
        public static final int reset_button_label=0x7f07000c;
        public static final int settings_label=0x7f070005;
        public static final int settings_menu_title=0x7f07000a;
        public static final int settings_shortcut=0x7f07000b;
        public static final int single_player_label=0x7f070003;
        public static final int time_label=0x7f070018;
        public static final int timer_setting_summary=0x7f070010;
        public static final int timer_setting_title=0x7f07000f;
        public static final int title_activity_Congratulations=0x7f07001e;
        public static final int title_activity_about=0x7f07001a;
        public static final int title_activity_congratulations=0x7f070022;
        public static final int title_activity_game=0x7f070021;
        public static final int title_activity_main=0x7f070001;
        public static final int title_activity_prefs=0x7f070020;
        public static final int title_activity_tutorial=0x7f070023;
        public static final int tutorial_next_button=0x7f07002a;
        public static final int tutorial_page1=0x7f070024;
        public static final int tutorial_page2=0x7f070025;
        public static final int tutorial_page3=0x7f070026;
        public static final int tutorial_page4=0x7f070027;
        public static final int tutorial_page5=0x7f070028;
        public static final int tutorial_previous_button=0x7f070029;
        public static final int tutorial_text1=0x7f07002c;
        public static final int tutorial_text2=0x7f07002d;
        public static final int tutorial_text3=0x7f07002e;
        public static final int tutorial_text4=0x7f07002f;
        public static final int tutorial_text5=0x7f070030;
        public static final int two_player_label=0x7f070004;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}

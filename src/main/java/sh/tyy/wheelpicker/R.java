package sh.tyy.wheelpicker;

public final class R {

  private R() {
  }

  public static final class anim {
    public static final int wheel_sheet_translate_in = 2130772021;
    public static final int wheel_sheet_translate_out = 2130772022;

    private anim() {
    }
  }

  public static final class attr {
    public static final int highlighting_visible = 2130969067;

    private attr() {
    }
  }

  public static final class color {
    public static final int text_wheel_disable_text_color = 2131099940;
    public static final int text_wheel_highlight_bg_color = 2131099941;
    public static final int text_wheel_text_color = 2131099942;
    public static final int wheel_action_sheet_bg_color = 2131100000;

    private color() {
    }
  }

  public static final class dimen {
    public static final int text_wheel_picker_item_height = 2131165655;
    public static final int text_wheel_picker_text_size = 2131165656;
    public static final int wheel_action_sheet_bg_radius = 2131165669;
    public static final int wheel_picker_highlight_radius = 2131165670;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int custom_wheel_highlight_bg = 2131231077;
    public static final int text_wheel_colors = 2131231231;
    public static final int text_wheel_highlight_bg = 2131231232;
    public static final int wheel_action_sheet_bg = 2131231412;

    private drawable() {
    }
  }

  public static final class id {
    public static final int container_view = 2131362113;
    public static final int left_picker = 2131362327;
    public static final int mid_picker = 2131362389;
    public static final int ok_button = 2131362470;
    public static final int right_picker = 2131362564;

    private id() {
    }
  }

  public static final class layout {
    public static final int picker_action_sheet_content = 2131558616;
    public static final int triple_picker_view = 2131558653;
    public static final int wheel_picker_item = 2131558753;

    private layout() {
    }
  }

  public static final class string {
    public static final int day_time_picker_format_day = 2131951824;

    private string() {
    }
  }

  public static final class style {
    public static final int WheelSheetTranslate = 2132017754;

    private style() {
    }
  }

  public static final class styleable {
    public static final int TextWheelPickerView_highlighting_visible = 0;
    public static final int[] TextWheelPickerView = {2130969067};

    private styleable() {
    }
  }
}

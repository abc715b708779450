package com.bratavio.scamdigitalsafety;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int bottom_nav_color = 2131034146;
        public static int card_green_bg = 2131034161;
        public static int card_orange_bg = 2131034162;
        public static int security_accent = 2131035082;
        public static int security_background = 2131035083;
        public static int security_card = 2131035084;
        public static int security_primary = 2131035085;
        public static int security_primary_dark = 2131035086;
        public static int security_stroke = 2131035087;
        public static int status_dangerous = 2131035088;
        public static int status_safe = 2131035089;
        public static int status_suspicious = 2131035090;
        public static int text_hint = 2131035097;
        public static int text_primary = 2131035098;
        public static int text_secondary = 2131035099;
        public static int white = 2131035102;

        private color() {
        }
    }

    public static final class drawable {
        public static int analyzeicon = 2131165307;
        public static int androidicon = 2131165308;
        public static int dashboardicon = 2131165338;
        public static int history = 2131165346;
        public static int ic_launcher_background = 2131165359;
        public static int ic_launcher_foreground = 2131165360;
        public static int ic_tick = 2131165370;
        public static int menual = 2131165451;

        private drawable() {
        }
    }

    public static final class id {
        public static int adViewContainer = 2131230791;
        public static int btnAnalyze = 2131230834;
        public static int btnCapture = 2131230835;
        public static int btnCheckBreach = 2131230836;
        public static int btnClearAll = 2131230837;
        public static int btnCopyEmail1 = 2131230838;
        public static int btnCopyEmail2 = 2131230839;
        public static int btnPickImage = 2131230840;
        public static int btnReport = 2131230841;
        public static int btnSafePreview = 2131230842;
        public static int btnScanNow = 2131230843;
        public static int cardAudit = 2131230848;
        public static int cardIdentity = 2131230849;
        public static int cardProtectionStatus = 2131230850;
        public static int editEmail = 2131230922;
        public static int editInput = 2131230923;
        public static int emailInputLayout = 2131230927;
        public static int imgAppIcon = 2131230980;
        public static int imgPreview = 2131230981;
        public static int imgStatusIcon = 2131230982;
        public static int main = 2131231008;
        public static int nav_graph = 2131231073;
        public static int nav_host_fragment_activity_main = 2131231074;
        public static int nav_view = 2131231076;
        public static int navigation_audit = 2131231077;
        public static int navigation_checker = 2131231086;
        public static int navigation_dashboard = 2131231087;
        public static int navigation_database = 2131231088;
        public static int navigation_guides = 2131231089;
        public static int navigation_identity = 2131231091;
        public static int navigation_scanner = 2131231093;
        public static int progressBar = 2131231148;
        public static int recyclerView = 2131231155;
        public static int resultCard = 2131231157;
        public static int riskProgressBar = 2131231164;
        public static int rvAudit = 2131231168;
        public static int rvBreaches = 2131231169;
        public static int rvThreats = 2131231170;
        public static int scanResultCard = 2131231175;
        public static int swipeRefresh = 2131231236;
        public static int switchDarkMode = 2131231237;
        public static int switchProtection = 2131231238;
        public static int textInputLayout = 2131231258;
        public static int toolbar = 2131231277;
        public static int txtAppName = 2131231293;
        public static int txtBadge = 2131231294;
        public static int txtBreachDetails = 2131231295;
        public static int txtBreachName = 2131231296;
        public static int txtBreachStatus = 2131231297;
        public static int txtDate = 2131231298;
        public static int txtDescription = 2131231299;
        public static int txtDomainInfo = 2131231300;
        public static int txtExtractedText = 2131231301;
        public static int txtPermissions = 2131231302;
        public static int txtReason = 2131231303;
        public static int txtRisk = 2131231304;
        public static int txtRiskLevel = 2131231305;
        public static int txtRiskScore = 2131231306;
        public static int txtScanBadge = 2131231307;
        public static int txtScanReason = 2131231308;
        public static int txtScanRisk = 2131231309;
        public static int txtScore = 2131231310;
        public static int txtStatusSubtitle = 2131231311;
        public static int txtStatusTitle = 2131231312;
        public static int txtType = 2131231313;
        public static int txtValue = 2131231314;
        public static int webView = 2131231332;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_safe_preview = 2131427357;
        public static int fragment_audit = 2131427377;
        public static int fragment_checker = 2131427378;
        public static int fragment_dashboard = 2131427379;
        public static int fragment_database = 2131427380;
        public static int fragment_guides = 2131427381;
        public static int fragment_identity = 2131427382;
        public static int fragment_scanner = 2131427383;
        public static int item_audit_app = 2131427386;
        public static int item_breach = 2131427387;
        public static int item_scam = 2131427388;
        public static int item_threat = 2131427389;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int accessibility_service_description = 2131820571;
        public static int app_name = 2131820573;
        public static int title_checker = 2131820783;
        public static int title_dashboard = 2131820784;
        public static int title_database = 2131820785;
        public static int title_guides = 2131820786;
        public static int title_scanner = 2131820787;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_ScamDigitalSafety = 2131886207;
        public static int Theme_ScamDigitalSafety = 2131886930;

        private style() {
        }
    }

    public static final class xml {
        public static int accessibility_service_config = 2132017152;
        public static int backup_rules = 2132017153;
        public static int data_extraction_rules = 2132017154;

        private xml() {
        }
    }
}

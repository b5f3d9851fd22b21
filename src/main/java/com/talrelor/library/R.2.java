package com.talrelor.library;

public final class R {

    public static final class dimen {

        public static final int y1 = 2131166822;

        public static final int y10 = 2131166823;

        public static final int y100 = 2131166824;

        public static final int y1000 = 2131166825;

        public static final int y1001 = 2131166826;

        public static final int y1002 = 2131166827;

        public static final int y1003 = 2131166828;

        public static final int y1004 = 2131166829;

        public static final int y1005 = 2131166830;

        public static final int y1006 = 2131166831;

        public static final int y1007 = 2131166832;

        public static final int y1008 = 2131166833;

        public static final int y1009 = 2131166834;

        public static final int y101 = 2131166835;

        public static final int y1010 = 2131166836;

        public static final int y1011 = 2131166837;

        public static final int y1012 = 2131166838;

        public static final int y1013 = 2131166839;

        public static final int y1014 = 2131166840;

        public static final int y1015 = 2131166841;

        public static final int y1016 = 2131166842;

        public static final int y1017 = 2131166843;

        public static final int y1018 = 2131166844;

        public static final int y1019 = 2131166845;

        public static final int y102 = 2131166846;

        public static final int y1020 = 2131166847;

        public static final int y1021 = 2131166848;

        public static final int y1022 = 2131166849;

        public static final int y1023 = 2131166850;

        public static final int y1024 = 2131166851;

        public static final int y1025 = 2131166852;

        public static final int y1026 = 2131166853;

        public static final int y1027 = 2131166854;

        public static final int y1028 = 2131166855;

        public static final int y1029 = 2131166856;

        public static final int y103 = 2131166857;

        public static final int y1030 = 2131166858;

        public static final int y1031 = 2131166859;

        public static final int y1032 = 2131166860;

        public static final int y1033 = 2131166861;

        public static final int y1034 = 2131166862;

        public static final int y1035 = 2131166863;

        public static final int y1036 = 2131166864;

        public static final int y1037 = 2131166865;

        public static final int y1038 = 2131166866;

        public static final int y1039 = 2131166867;

        public static final int y104 = 2131166868;

        public static final int y1040 = 2131166869;

        public static final int y1041 = 2131166870;

        public static final int y1042 = 2131166871;

        public static final int y1043 = 2131166872;

        public static final int y1044 = 2131166873;

        public static final int y1045 = 2131166874;

        public static final int y1046 = 2131166875;

        public static final int y1047 = 2131166876;

        public static final int y1048 = 2131166877;

        public static final int y1049 = 2131166878;

        public static final int y105 = 2131166879;

        public static final int y1050 = 2131166880;

        public static final int y1051 = 2131166881;

        public static final int y1052 = 2131166882;

        public static final int y1053 = 2131166883;

        public static final int y1054 = 2131166884;

        public static final int y1055 = 2131166885;

        public static final int y1056 = 2131166886;

        public static final int y1057 = 2131166887;

        public static final int y1058 = 2131166888;

        public static final int y1059 = 2131166889;

        public static final int y106 = 2131166890;

        public static final int y1060 = 2131166891;

        public static final int y1061 = 2131166892;

        public static final int y1062 = 2131166893;

        public static final int y1063 = 2131166894;

        public static final int y1064 = 2131166895;

        public static final int y1065 = 2131166896;

        public static final int y1066 = 2131166897;

        public static final int y1067 = 2131166898;

        public static final int y1068 = 2131166899;

        public static final int y1069 = 2131166900;

        public static final int y107 = 2131166901;

        public static final int y1070 = 2131166902;

        public static final int y1071 = 2131166903;

        public static final int y1072 = 2131166904;

        public static final int y1073 = 2131166905;

        public static final int y1074 = 2131166906;

        public static final int y1075 = 2131166907;

        public static final int y1076 = 2131166908;

        public static final int y1077 = 2131166909;

        public static final int y1078 = 2131166910;

        public static final int y1079 = 2131166911;

        public static final int y108 = 2131166912;

        public static final int y1080 = 2131166913;

        public static final int y1081 = 2131166914;

        public static final int y1082 = 2131166915;

        public static final int y1083 = 2131166916;

        public static final int y1084 = 2131166917;

        public static final int y1085 = 2131166918;

        public static final int y1086 = 2131166919;

        public static final int y1087 = 2131166920;

        public static final int y1088 = 2131166921;

        public static final int y1089 = 2131166922;

        public static final int y109 = 2131166923;

        public static final int y1090 = 2131166924;

        public static final int y1091 = 2131166925;

        public static final int y1092 = 2131166926;

        public static final int y1093 = 2131166927;

        public static final int y1094 = 2131166928;

        public static final int y1095 = 2131166929;

        public static final int y1096 = 2131166930;

        public static final int y1097 = 2131166931;

        public static final int y1098 = 2131166932;

        public static final int y1099 = 2131166933;

        public static final int y11 = 2131166934;

        public static final int y110 = 2131166935;

        public static final int y1100 = 2131166936;

        public static final int y1101 = 2131166937;

        public static final int y1102 = 2131166938;

        public static final int y1103 = 2131166939;

        public static final int y1104 = 2131166940;

        public static final int y1105 = 2131166941;

        public static final int y1106 = 2131166942;

        public static final int y1107 = 2131166943;

        public static final int y1108 = 2131166944;

        public static final int y1109 = 2131166945;

        public static final int y111 = 2131166946;

        public static final int y1110 = 2131166947;

        public static final int y1111 = 2131166948;

        public static final int y1112 = 2131166949;

        public static final int y1113 = 2131166950;

        public static final int y1114 = 2131166951;

        public static final int y1115 = 2131166952;

        public static final int y1116 = 2131166953;

        public static final int y1117 = 2131166954;

        public static final int y1118 = 2131166955;

        public static final int y1119 = 2131166956;

        public static final int y112 = 2131166957;

        public static final int y1120 = 2131166958;

        public static final int y1121 = 2131166959;

        public static final int y1122 = 2131166960;

        public static final int y1123 = 2131166961;

        public static final int y1124 = 2131166962;

        public static final int y1125 = 2131166963;

        public static final int y1126 = 2131166964;

        public static final int y1127 = 2131166965;

        public static final int y1128 = 2131166966;

        public static final int y1129 = 2131166967;

        public static final int y113 = 2131166968;

        public static final int y1130 = 2131166969;

        public static final int y1131 = 2131166970;

        public static final int y1132 = 2131166971;

        public static final int y1133 = 2131166972;

        public static final int y1134 = 2131166973;

        public static final int y1135 = 2131166974;

        public static final int y1136 = 2131166975;

        public static final int y1137 = 2131166976;

        public static final int y1138 = 2131166977;

        public static final int y1139 = 2131166978;

        public static final int y114 = 2131166979;

        public static final int y1140 = 2131166980;

        public static final int y1141 = 2131166981;

        public static final int y1142 = 2131166982;

        public static final int y1143 = 2131166983;

        public static final int y1144 = 2131166984;

        public static final int y1145 = 2131166985;

        public static final int y1146 = 2131166986;

        public static final int y1147 = 2131166987;

        public static final int y1148 = 2131166988;

        public static final int y1149 = 2131166989;

        public static final int y115 = 2131166990;

        public static final int y1150 = 2131166991;

        public static final int y1151 = 2131166992;

        public static final int y1152 = 2131166993;

        public static final int y1153 = 2131166994;

        public static final int y1154 = 2131166995;

        public static final int y1155 = 2131166996;

        public static final int y1156 = 2131166997;

        public static final int y1157 = 2131166998;

        public static final int y1158 = 2131166999;

        public static final int y1159 = 2131167000;

        public static final int y116 = 2131167001;

        public static final int y1160 = 2131167002;

        public static final int y1161 = 2131167003;

        public static final int y1162 = 2131167004;

        public static final int y1163 = 2131167005;

        public static final int y1164 = 2131167006;

        public static final int y1165 = 2131167007;

        public static final int y1166 = 2131167008;

        public static final int y1167 = 2131167009;

        public static final int y1168 = 2131167010;

        public static final int y1169 = 2131167011;

        public static final int y117 = 2131167012;

        public static final int y1170 = 2131167013;

        public static final int y1171 = 2131167014;

        public static final int y1172 = 2131167015;

        public static final int y1173 = 2131167016;

        public static final int y1174 = 2131167017;

        public static final int y1175 = 2131167018;

        public static final int y1176 = 2131167019;

        public static final int y1177 = 2131167020;

        public static final int y1178 = 2131167021;

        public static final int y1179 = 2131167022;

        public static final int y118 = 2131167023;

        public static final int y1180 = 2131167024;

        public static final int y1181 = 2131167025;

        public static final int y1182 = 2131167026;

        public static final int y1183 = 2131167027;

        public static final int y1184 = 2131167028;

        public static final int y1185 = 2131167029;

        public static final int y1186 = 2131167030;

        public static final int y1187 = 2131167031;

        public static final int y1188 = 2131167032;

        public static final int y1189 = 2131167033;

        public static final int y119 = 2131167034;

        public static final int y1190 = 2131167035;

        public static final int y1191 = 2131167036;

        public static final int y1192 = 2131167037;

        public static final int y1193 = 2131167038;

        public static final int y1194 = 2131167039;

        public static final int y1195 = 2131167040;

        public static final int y1196 = 2131167041;

        public static final int y1197 = 2131167042;

        public static final int y1198 = 2131167043;

        public static final int y1199 = 2131167044;

        public static final int y12 = 2131167045;

        public static final int y120 = 2131167046;

        public static final int y1200 = 2131167047;

        public static final int y1201 = 2131167048;

        public static final int y1202 = 2131167049;

        public static final int y1203 = 2131167050;

        public static final int y1204 = 2131167051;

        public static final int y1205 = 2131167052;

        public static final int y1206 = 2131167053;

        public static final int y1207 = 2131167054;

        public static final int y1208 = 2131167055;

        public static final int y1209 = 2131167056;

        public static final int y121 = 2131167057;

        public static final int y1210 = 2131167058;

        public static final int y1211 = 2131167059;

        public static final int y1212 = 2131167060;

        public static final int y1213 = 2131167061;

        public static final int y1214 = 2131167062;

        public static final int y1215 = 2131167063;

        public static final int y1216 = 2131167064;

        public static final int y1217 = 2131167065;

        public static final int y1218 = 2131167066;

        public static final int y1219 = 2131167067;

        public static final int y122 = 2131167068;

        public static final int y1220 = 2131167069;

        public static final int y1221 = 2131167070;

        public static final int y1222 = 2131167071;

        public static final int y1223 = 2131167072;

        public static final int y1224 = 2131167073;

        public static final int y1225 = 2131167074;

        public static final int y1226 = 2131167075;

        public static final int y1227 = 2131167076;

        public static final int y1228 = 2131167077;

        public static final int y1229 = 2131167078;

        public static final int y123 = 2131167079;

        public static final int y1230 = 2131167080;

        public static final int y1231 = 2131167081;

        public static final int y1232 = 2131167082;

        public static final int y1233 = 2131167083;

        public static final int y1234 = 2131167084;

        public static final int y1235 = 2131167085;

        public static final int y1236 = 2131167086;

        public static final int y1237 = 2131167087;

        public static final int y1238 = 2131167088;

        public static final int y1239 = 2131167089;

        public static final int y124 = 2131167090;

        public static final int y1240 = 2131167091;

        public static final int y1241 = 2131167092;

        public static final int y1242 = 2131167093;

        public static final int y1243 = 2131167094;

        public static final int y1244 = 2131167095;

        public static final int y1245 = 2131167096;

        public static final int y1246 = 2131167097;

        public static final int y1247 = 2131167098;

        public static final int y1248 = 2131167099;

        public static final int y1249 = 2131167100;

        public static final int y125 = 2131167101;

        public static final int y1250 = 2131167102;

        public static final int y1251 = 2131167103;

        public static final int y1252 = 2131167104;

        public static final int y1253 = 2131167105;

        public static final int y1254 = 2131167106;

        public static final int y1255 = 2131167107;

        public static final int y1256 = 2131167108;

        public static final int y1257 = 2131167109;

        public static final int y1258 = 2131167110;

        public static final int y1259 = 2131167111;

        public static final int y126 = 2131167112;

        public static final int y1260 = 2131167113;

        public static final int y1261 = 2131167114;

        public static final int y1262 = 2131167115;

        public static final int y1263 = 2131167116;

        public static final int y1264 = 2131167117;

        public static final int y1265 = 2131167118;

        public static final int y1266 = 2131167119;

        public static final int y1267 = 2131167120;

        public static final int y1268 = 2131167121;

        public static final int y1269 = 2131167122;

        public static final int y127 = 2131167123;

        public static final int y1270 = 2131167124;

        public static final int y1271 = 2131167125;

        public static final int y1272 = 2131167126;

        public static final int y1273 = 2131167127;

        public static final int y1274 = 2131167128;

        public static final int y1275 = 2131167129;

        public static final int y1276 = 2131167130;

        public static final int y1277 = 2131167131;

        public static final int y1278 = 2131167132;

        public static final int y1279 = 2131167133;

        public static final int y128 = 2131167134;

        public static final int y1280 = 2131167135;

        public static final int y1281 = 2131167136;

        public static final int y1282 = 2131167137;

        public static final int y1283 = 2131167138;

        public static final int y1284 = 2131167139;

        public static final int y1285 = 2131167140;

        public static final int y1286 = 2131167141;

        public static final int y1287 = 2131167142;

        public static final int y1288 = 2131167143;

        public static final int y1289 = 2131167144;

        public static final int y129 = 2131167145;

        public static final int y1290 = 2131167146;

        public static final int y1291 = 2131167147;

        public static final int y1292 = 2131167148;

        public static final int y1293 = 2131167149;

        public static final int y1294 = 2131167150;

        public static final int y1295 = 2131167151;

        public static final int y1296 = 2131167152;

        public static final int y1297 = 2131167153;

        public static final int y1298 = 2131167154;

        public static final int y1299 = 2131167155;

        public static final int y13 = 2131167156;

        public static final int y130 = 2131167157;

        public static final int y1300 = 2131167158;

        public static final int y1301 = 2131167159;

        public static final int y1302 = 2131167160;

        public static final int y1303 = 2131167161;

        public static final int y1304 = 2131167162;

        public static final int y1305 = 2131167163;

        public static final int y1306 = 2131167164;

        public static final int y1307 = 2131167165;

        public static final int y1308 = 2131167166;

        public static final int y1309 = 2131167167;

        public static final int y131 = 2131167168;

        public static final int y1310 = 2131167169;

        public static final int y1311 = 2131167170;

        public static final int y1312 = 2131167171;

        public static final int y1313 = 2131167172;

        public static final int y1314 = 2131167173;

        public static final int y1315 = 2131167174;

        public static final int y1316 = 2131167175;

        public static final int y1317 = 2131167176;

        public static final int y1318 = 2131167177;

        public static final int y1319 = 2131167178;

        public static final int y132 = 2131167179;

        public static final int y1320 = 2131167180;

        public static final int y1321 = 2131167181;

        public static final int y1322 = 2131167182;

        public static final int y1323 = 2131167183;

        public static final int y1324 = 2131167184;

        public static final int y1325 = 2131167185;

        public static final int y1326 = 2131167186;

        public static final int y1327 = 2131167187;

        public static final int y1328 = 2131167188;

        public static final int y1329 = 2131167189;

        public static final int y133 = 2131167190;

        public static final int y1330 = 2131167191;

        public static final int y1331 = 2131167192;

        public static final int y1332 = 2131167193;

        public static final int y1333 = 2131167194;

        public static final int y1334 = 2131167195;

        public static final int y1335 = 2131167196;

        public static final int y1336 = 2131167197;

        public static final int y1337 = 2131167198;

        public static final int y1338 = 2131167199;

        public static final int y1339 = 2131167200;

        public static final int y134 = 2131167201;

        public static final int y1340 = 2131167202;

        public static final int y1341 = 2131167203;

        public static final int y1342 = 2131167204;

        public static final int y1343 = 2131167205;

        public static final int y1344 = 2131167206;

        public static final int y1345 = 2131167207;

        public static final int y1346 = 2131167208;

        public static final int y1347 = 2131167209;

        public static final int y1348 = 2131167210;

        public static final int y1349 = 2131167211;

        public static final int y135 = 2131167212;

        public static final int y1350 = 2131167213;

        public static final int y1351 = 2131167214;

        public static final int y1352 = 2131167215;

        public static final int y1353 = 2131167216;

        public static final int y1354 = 2131167217;

        public static final int y1355 = 2131167218;

        public static final int y1356 = 2131167219;

        public static final int y1357 = 2131167220;

        public static final int y1358 = 2131167221;

        public static final int y1359 = 2131167222;

        public static final int y136 = 2131167223;

        public static final int y1360 = 2131167224;

        public static final int y1361 = 2131167225;

        public static final int y1362 = 2131167226;

        public static final int y1363 = 2131167227;

        public static final int y1364 = 2131167228;

        public static final int y1365 = 2131167229;

        public static final int y1366 = 2131167230;

        public static final int y1367 = 2131167231;

        public static final int y1368 = 2131167232;

        public static final int y1369 = 2131167233;

        public static final int y137 = 2131167234;

        public static final int y1370 = 2131167235;

        public static final int y1371 = 2131167236;

        public static final int y1372 = 2131167237;

        public static final int y1373 = 2131167238;

        public static final int y1374 = 2131167239;

        public static final int y1375 = 2131167240;

        public static final int y1376 = 2131167241;

        public static final int y1377 = 2131167242;

        public static final int y1378 = 2131167243;

        public static final int y1379 = 2131167244;

        public static final int y138 = 2131167245;

        public static final int y1380 = 2131167246;

        public static final int y1381 = 2131167247;

        public static final int y1382 = 2131167248;

        public static final int y1383 = 2131167249;

        public static final int y1384 = 2131167250;

        public static final int y1385 = 2131167251;

        public static final int y1386 = 2131167252;

        public static final int y1387 = 2131167253;

        public static final int y1388 = 2131167254;

        public static final int y1389 = 2131167255;

        public static final int y139 = 2131167256;

        public static final int y1390 = 2131167257;

        public static final int y1391 = 2131167258;

        public static final int y1392 = 2131167259;

        public static final int y1393 = 2131167260;

        public static final int y1394 = 2131167261;

        public static final int y1395 = 2131167262;

        public static final int y1396 = 2131167263;

        public static final int y1397 = 2131167264;

        public static final int y1398 = 2131167265;

        public static final int y1399 = 2131167266;

        public static final int y14 = 2131167267;

        public static final int y140 = 2131167268;

        public static final int y1400 = 2131167269;

        public static final int y1401 = 2131167270;

        public static final int y1402 = 2131167271;

        public static final int y1403 = 2131167272;

        public static final int y1404 = 2131167273;

        public static final int y1405 = 2131167274;

        public static final int y1406 = 2131167275;

        public static final int y1407 = 2131167276;

        public static final int y1408 = 2131167277;

        public static final int y1409 = 2131167278;

        public static final int y141 = 2131167279;

        public static final int y1410 = 2131167280;

        public static final int y1411 = 2131167281;

        public static final int y1412 = 2131167282;

        public static final int y1413 = 2131167283;

        public static final int y1414 = 2131167284;

        public static final int y1415 = 2131167285;

        public static final int y1416 = 2131167286;

        public static final int y1417 = 2131167287;

        public static final int y1418 = 2131167288;

        public static final int y1419 = 2131167289;

        public static final int y142 = 2131167290;

        public static final int y1420 = 2131167291;

        public static final int y1421 = 2131167292;

        public static final int y1422 = 2131167293;

        public static final int y1423 = 2131167294;

        public static final int y1424 = 2131167295;

        public static final int y1425 = 2131167296;

        public static final int y1426 = 2131167297;

        public static final int y1427 = 2131167298;

        public static final int y1428 = 2131167299;

        public static final int y1429 = 2131167300;

        public static final int y143 = 2131167301;

        public static final int y1430 = 2131167302;

        public static final int y1431 = 2131167303;

        public static final int y1432 = 2131167304;

        public static final int y1433 = 2131167305;

        public static final int y1434 = 2131167306;

        public static final int y1435 = 2131167307;

        public static final int y1436 = 2131167308;

        public static final int y1437 = 2131167309;

        public static final int y1438 = 2131167310;

        public static final int y1439 = 2131167311;

        public static final int y144 = 2131167312;

        public static final int y1440 = 2131167313;

        public static final int y1441 = 2131167314;

        public static final int y1442 = 2131167315;

        public static final int y1443 = 2131167316;

        public static final int y1444 = 2131167317;

        public static final int y1445 = 2131167318;

        public static final int y1446 = 2131167319;

        public static final int x99 = 2131166811;

        public static final int x989 = 2131166810;

        public static final int x990 = 2131166812;

        public static final int x991 = 2131166813;

        public static final int x992 = 2131166814;

        public static final int x993 = 2131166815;

        public static final int x994 = 2131166816;

        public static final int x995 = 2131166817;

        public static final int x996 = 2131166818;

        public static final int x997 = 2131166819;

        public static final int x998 = 2131166820;

        public static final int x999 = 2131166821;
    }
}

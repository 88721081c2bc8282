/*
 * Holds fixed integer tables and nothing else: int arrays whose entries are attribute ids, and int
 * constants between 0 and 64 that, by the class comment, are positions within those arrays. There
 * is no control flow; a caller pairs one of the arrays with an index constant, and the index means
 * something only for the array whose layout it was counted against. Index values repeat freely,
 * with many at 0, 1 or 2, because each one counts from the start of its own array. All members are
 * static and the class is abstract, so it is used only through its static fields and is never
 * instantiated.
 */
package app.res;

/**
 * Styleable attribute id arrays and the attribute indices into them.
 */
public abstract class ResourceIds {
    /**
     * Each index is a compile-time constant, so javac copies its value into every class that reads
     * it; changing a value here does not reach already compiled callers until they are rebuilt.
     * Equal values under different names, such as INDEX_B1 and INDEX_D both at 0, are not
     * collisions, since each is a position in a different array.
     */
    public static final int INDEX_A0 = 18;

    /**
     * Together with INDEX_x2, INDEX_y2 and INDEX_z2 at 0, 1 and 2, the names A2 through N2 run 3
     * to 16, and O2 and P2 then jump to 19 and 20. The run has no names for 17 and 18, and its top
     * value of 20 needs an array of at least 21 entries.
     */
    public static final int INDEX_A2 = 3;

    public static final int INDEX_A3 = 1;

    /**
     * INDEX_o5 through INDEX_z5 cover 0 to 11, and A5 through N5 continue from 12 to 25 with no
     * gap. That makes 26 positions, so the top value of 25 needs an array of at least 26 entries;
     * STYLEABLE_n5 has exactly 26.
     */
    public static final int INDEX_A5 = 12;

    /**
     * INDEX_f6 through INDEX_z6 cover 0 to 20, A6 through Z6 continue from 21 to 46, INDEX_a7
     * through INDEX_h7 go on to 54, and INDEX_i7 through INDEX_p7 resume at 57 and end at 64. No
     * name here takes 55 or 56. A value of 64 needs at least 65 entries, and only STYLEABLE_B, r1,
     * s1, u1, n2 and e6 are that long.
     */
    public static final int INDEX_A6 = 21;

    public static final int INDEX_B0 = 19;

    /**
     * Zero is the first slot, which every non-empty array has. STYLEABLE_d is empty, so even index
     * 0 into it throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_B1 = 0;

    public static final int INDEX_B2 = 4;

    public static final int INDEX_B3 = 2;

    public static final int INDEX_B5 = 13;

    public static final int INDEX_B6 = 22;

    public static final int INDEX_C0 = 20;

    public static final int INDEX_C1 = 1;

    public static final int INDEX_C2 = 5;

    public static final int INDEX_C5 = 14;

    public static final int INDEX_C6 = 23;

    /**
     * The one-letter names D through J hold 0 to 6, and O through Z hold 0 to 11 in a second run
     * that restarts at zero. The top value of 11 in that second run needs an array of at least 12
     * entries.
     */
    public static final int INDEX_D = 0;

    public static final int INDEX_D0 = 21;

    public static final int INDEX_D2 = 6;

    public static final int INDEX_D3 = 0;

    public static final int INDEX_D4 = 0;

    public static final int INDEX_D5 = 15;

    public static final int INDEX_D6 = 24;

    public static final int INDEX_E = 1;

    public static final int INDEX_E0 = 22;

    /**
     * E1 through Q1 count 0 to 12, and R1 and S1 then jump to 15 and 16. Positions 13 and 14 have
     * no name in this run, and S1's 16 needs at least 17 entries.
     */
    public static final int INDEX_E1 = 0;

    public static final int INDEX_E2 = 7;

    public static final int INDEX_E3 = 1;

    public static final int INDEX_E5 = 16;

    public static final int INDEX_E6 = 25;

    public static final int INDEX_F = 2;

    public static final int INDEX_F0 = 23;

    public static final int INDEX_F1 = 1;

    public static final int INDEX_F2 = 8;

    public static final int INDEX_F3 = 2;

    public static final int INDEX_F4 = 0;

    public static final int INDEX_F5 = 17;

    public static final int INDEX_F6 = 26;

    public static final int INDEX_G = 3;

    public static final int INDEX_G0 = 24;

    public static final int INDEX_G1 = 2;

    public static final int INDEX_G2 = 9;

    public static final int INDEX_G5 = 18;

    public static final int INDEX_G6 = 27;

    public static final int INDEX_H = 4;

    public static final int INDEX_H0 = 25;

    public static final int INDEX_H1 = 3;

    public static final int INDEX_H2 = 10;

    public static final int INDEX_H5 = 19;

    public static final int INDEX_H6 = 28;

    public static final int INDEX_I = 5;

    public static final int INDEX_I0 = 26;

    public static final int INDEX_I1 = 4;

    public static final int INDEX_I2 = 11;

    public static final int INDEX_I3 = 0;

    /**
     * I4 through R4 hold 0 to 9, so R4 needs an array of at least ten entries. D4 and F4 also hold
     * 0 on their own.
     */
    public static final int INDEX_I4 = 0;

    public static final int INDEX_I5 = 20;

    public static final int INDEX_I6 = 29;

    public static final int INDEX_J = 6;

    public static final int INDEX_J0 = 27;

    public static final int INDEX_J1 = 5;

    public static final int INDEX_J2 = 12;

    public static final int INDEX_J3 = 1;

    public static final int INDEX_J4 = 1;

    public static final int INDEX_J5 = 21;

    public static final int INDEX_J6 = 30;

    public static final int INDEX_K0 = 28;

    public static final int INDEX_K1 = 6;

    public static final int INDEX_K2 = 13;

    public static final int INDEX_K3 = 2;

    public static final int INDEX_K4 = 2;

    public static final int INDEX_K5 = 22;

    public static final int INDEX_K6 = 31;

    public static final int INDEX_L0 = 29;

    public static final int INDEX_L1 = 7;

    public static final int INDEX_L2 = 14;

    public static final int INDEX_L4 = 3;

    public static final int INDEX_L5 = 23;

    public static final int INDEX_L6 = 32;

    public static final int INDEX_M0 = 30;

    public static final int INDEX_M1 = 8;

    public static final int INDEX_M2 = 15;

    public static final int INDEX_M4 = 4;

    public static final int INDEX_M5 = 24;

    public static final int INDEX_M6 = 33;

    public static final int INDEX_N0 = 31;

    public static final int INDEX_N1 = 9;

    public static final int INDEX_N2 = 16;

    public static final int INDEX_N4 = 5;

    public static final int INDEX_N5 = 25;

    public static final int INDEX_N6 = 34;

    public static final int INDEX_O = 0;

    public static final int INDEX_O0 = 32;

    public static final int INDEX_O1 = 10;

    /**
     * This is the first jump in the A2 to P2 run, two past N2's 16.
     */
    public static final int INDEX_O2 = 19;

    public static final int INDEX_O4 = 6;

    public static final int INDEX_O6 = 35;

    public static final int INDEX_P = 1;

    public static final int INDEX_P0 = 33;

    public static final int INDEX_P1 = 11;

    public static final int INDEX_P2 = 20;

    public static final int INDEX_P4 = 7;

    public static final int INDEX_P5 = 0;

    public static final int INDEX_P6 = 36;

    public static final int INDEX_Q = 2;

    public static final int INDEX_Q0 = 34;

    public static final int INDEX_Q1 = 12;

    public static final int INDEX_Q4 = 8;

    public static final int INDEX_Q5 = 1;

    public static final int INDEX_Q6 = 37;

    public static final int INDEX_R = 3;

    public static final int INDEX_R0 = 35;

    /**
     * This is three past Q1's 12, with nothing named for 13 or 14 in the E1 to S1 run.
     */
    public static final int INDEX_R1 = 15;

    public static final int INDEX_R2 = 0;

    public static final int INDEX_R4 = 9;

    public static final int INDEX_R5 = 2;

    public static final int INDEX_R6 = 38;

    public static final int INDEX_S = 4;

    public static final int INDEX_S0 = 36;

    public static final int INDEX_S1 = 16;

    public static final int INDEX_S2 = 1;

    public static final int INDEX_S5 = 3;

    public static final int INDEX_S6 = 39;

    public static final int INDEX_T = 5;

    public static final int INDEX_T0 = 37;

    public static final int INDEX_T2 = 2;

    public static final int INDEX_T5 = 4;

    public static final int INDEX_T6 = 40;

    public static final int INDEX_U = 6;

    /**
     * INDEX_T0 holds 37, so 38 has no name in this run. Starting from INDEX_i0 at 0, the run ends
     * with W0 at 41 and so needs at least 42 entries. Besides the six arrays of 65 or more
     * entries, only STYLEABLE_h0 is that long, with exactly 42.
     */
    public static final int INDEX_U0 = 39;

    public static final int INDEX_U1 = 0;

    public static final int INDEX_U5 = 5;

    public static final int INDEX_U6 = 41;

    public static final int INDEX_V = 7;

    public static final int INDEX_V0 = 40;

    public static final int INDEX_V2 = 1;

    public static final int INDEX_V5 = 6;

    public static final int INDEX_V6 = 42;

    public static final int INDEX_W = 8;

    public static final int INDEX_W0 = 41;

    public static final int INDEX_W1 = 3;

    public static final int INDEX_W2 = 2;

    /**
     * W4, X4 and Y4 hold 0, 1 and 2, and Z4 holds 3. INDEX_a4 also holds 3, and from there a4
     * through r4 climb one at a time to 20.
     */
    public static final int INDEX_W4 = 0;

    public static final int INDEX_W5 = 7;

    public static final int INDEX_W6 = 43;

    public static final int INDEX_X = 9;

    public static final int INDEX_X1 = 5;

    public static final int INDEX_X2 = 3;

    /**
     * X3, Y3 and Z3 hold 0, 1 and 2, but a3, b3 and c3 continue at 7, 8 and 9, so the values 3 to
     * 6 are skipped between these names.
     */
    public static final int INDEX_X3 = 0;

    public static final int INDEX_X4 = 1;

    public static final int INDEX_X5 = 8;

    public static final int INDEX_X6 = 44;

    public static final int INDEX_Y = 10;

    /**
     * Y0 and Z0 hold 0 and 1, apart from the i0 to W0 run, which has its own 0 and 1 at INDEX_i0
     * and INDEX_j0.
     */
    public static final int INDEX_Y0 = 0;

    public static final int INDEX_Y2 = 4;

    public static final int INDEX_Y3 = 1;

    public static final int INDEX_Y4 = 2;

    public static final int INDEX_Y5 = 9;

    public static final int INDEX_Y6 = 45;

    public static final int INDEX_Z = 11;

    public static final int INDEX_Z0 = 1;

    public static final int INDEX_Z2 = 6;

    public static final int INDEX_Z3 = 2;

    public static final int INDEX_Z4 = 3;

    public static final int INDEX_Z5 = 10;

    public static final int INDEX_Z6 = 46;

    /**
     * INDEX_a0 through INDEX_e0 hold 12 to 16, the same values as INDEX_u0 through INDEX_y0.
     * Within a single array they would therefore pick the same slots.
     */
    public static final int INDEX_a0 = 12;

    public static final int INDEX_a1 = 2;

    public static final int INDEX_a3 = 7;

    public static final int INDEX_a4 = 3;

    public static final int INDEX_a5 = 4;

    /**
     * This holds 12, the same as INDEX_r6, while INDEX_b6 holds 14 and INDEX_d6 holds 0. These
     * values do not follow the f6 to z6 sequence.
     */
    public static final int INDEX_a6 = 12;

    /**
     * This carries the A6 to Z6 sequence past Z6's 46 without a break.
     */
    public static final int INDEX_a7 = 47;

    public static final int INDEX_b0 = 13;

    public static final int INDEX_b1 = 3;

    public static final int INDEX_b2 = 0;

    public static final int INDEX_b3 = 8;

    public static final int INDEX_b4 = 4;

    public static final int INDEX_b5 = 5;

    public static final int INDEX_b6 = 14;

    public static final int INDEX_b7 = 48;

    public static final int INDEX_c0 = 14;

    public static final int INDEX_c1 = 4;

    public static final int INDEX_c2 = 1;

    public static final int INDEX_c3 = 9;

    public static final int INDEX_c4 = 5;

    public static final int INDEX_c5 = 6;

    public static final int INDEX_c7 = 49;

    public static final int INDEX_d0 = 15;

    public static final int INDEX_d1 = 5;

    public static final int INDEX_d2 = 2;

    public static final int INDEX_d4 = 6;

    public static final int INDEX_d5 = 7;

    public static final int INDEX_d6 = 0;

    public static final int INDEX_d7 = 50;

    public static final int INDEX_e0 = 16;

    public static final int INDEX_e1 = 6;

    /**
     * INDEX_e3 through INDEX_n3 hold 0 to 9 in order, so INDEX_n3 needs an array of at least ten
     * entries.
     */
    public static final int INDEX_e3 = 0;

    public static final int INDEX_e4 = 7;

    public static final int INDEX_e7 = 51;

    public static final int INDEX_f3 = 1;

    public static final int INDEX_f4 = 8;

    public static final int INDEX_f6 = 0;

    public static final int INDEX_f7 = 52;

    public static final int INDEX_g3 = 2;

    public static final int INDEX_g4 = 9;

    public static final int INDEX_g6 = 1;

    public static final int INDEX_g7 = 53;

    public static final int INDEX_h1 = 0;

    public static final int INDEX_h3 = 3;

    public static final int INDEX_h4 = 10;

    public static final int INDEX_h6 = 2;

    public static final int INDEX_h7 = 54;

    /**
     * This starts the lowercase-then-uppercase run that goes from 0 to 41 and ends at INDEX_W0.
     */
    public static final int INDEX_i0 = 0;

    public static final int INDEX_i1 = 1;

    public static final int INDEX_i3 = 4;

    public static final int INDEX_i4 = 11;

    public static final int INDEX_i6 = 3;

    /**
     * INDEX_h7 holds 54 and this one holds 57, so 55 and 56 have no name anywhere in the class.
     */
    public static final int INDEX_i7 = 57;

    public static final int INDEX_j0 = 1;

    public static final int INDEX_j3 = 5;

    public static final int INDEX_j4 = 12;

    public static final int INDEX_j6 = 4;

    public static final int INDEX_j7 = 58;

    public static final int INDEX_k0 = 2;

    public static final int INDEX_k1 = 0;

    public static final int INDEX_k3 = 6;

    public static final int INDEX_k4 = 13;

    public static final int INDEX_k6 = 5;

    public static final int INDEX_k7 = 59;

    /**
     * INDEX_l through INDEX_s hold 0 to 7, eight consecutive positions that need an array of at
     * least eight entries.
     */
    public static final int INDEX_l = 0;

    public static final int INDEX_l0 = 3;

    public static final int INDEX_l1 = 1;

    public static final int INDEX_l3 = 7;

    public static final int INDEX_l4 = 14;

    public static final int INDEX_l5 = 0;

    public static final int INDEX_l6 = 6;

    public static final int INDEX_l7 = 60;

    public static final int INDEX_m = 1;

    public static final int INDEX_m0 = 4;

    public static final int INDEX_m1 = 2;

    public static final int INDEX_m3 = 8;

    public static final int INDEX_m4 = 15;

    public static final int INDEX_m6 = 7;

    public static final int INDEX_m7 = 61;

    public static final int INDEX_n = 2;

    public static final int INDEX_n0 = 5;

    public static final int INDEX_n3 = 9;

    public static final int INDEX_n4 = 16;

    public static final int INDEX_n6 = 8;

    public static final int INDEX_n7 = 62;

    public static final int INDEX_o = 3;

    public static final int INDEX_o0 = 6;

    public static final int INDEX_o4 = 17;

    public static final int INDEX_o5 = 0;

    public static final int INDEX_o6 = 9;

    public static final int INDEX_o7 = 63;

    public static final int INDEX_p = 4;

    public static final int INDEX_p0 = 7;

    public static final int INDEX_p4 = 18;

    public static final int INDEX_p5 = 1;

    public static final int INDEX_p6 = 10;

    /**
     * At 64 this is the largest index in the class, and it is valid only in an array of 65 or more
     * entries. In STYLEABLE_e6, which has exactly 65, it would be the last slot.
     */
    public static final int INDEX_p7 = 64;

    public static final int INDEX_q = 5;

    public static final int INDEX_q0 = 8;

    public static final int INDEX_q3 = 0;

    public static final int INDEX_q4 = 19;

    public static final int INDEX_q5 = 2;

    public static final int INDEX_q6 = 11;

    public static final int INDEX_r = 6;

    public static final int INDEX_r0 = 9;

    public static final int INDEX_r3 = 1;

    public static final int INDEX_r4 = 20;

    public static final int INDEX_r5 = 3;

    public static final int INDEX_r6 = 12;

    /**
     * INDEX_r7, s7 and t7 restart at 0, 1 and 2, apart from the a7 to p7 values that end at 64.
     */
    public static final int INDEX_r7 = 0;

    public static final int INDEX_s = 7;

    public static final int INDEX_s0 = 10;

    public static final int INDEX_s5 = 4;

    public static final int INDEX_s6 = 13;

    public static final int INDEX_s7 = 1;

    public static final int INDEX_t0 = 11;

    public static final int INDEX_t3 = 0;

    public static final int INDEX_t5 = 5;

    public static final int INDEX_t6 = 14;

    public static final int INDEX_t7 = 2;

    public static final int INDEX_u0 = 12;

    public static final int INDEX_u3 = 1;

    public static final int INDEX_u5 = 6;

    public static final int INDEX_u6 = 15;

    /**
     * INDEX_v and INDEX_w hold 0 and 1, so any array of two or more entries has both slots.
     */
    public static final int INDEX_v = 0;

    public static final int INDEX_v0 = 13;

    public static final int INDEX_v2 = 0;

    public static final int INDEX_v5 = 7;

    public static final int INDEX_v6 = 16;

    public static final int INDEX_w = 1;

    public static final int INDEX_w0 = 14;

    public static final int INDEX_w3 = 0;

    public static final int INDEX_w5 = 8;

    public static final int INDEX_w6 = 17;

    public static final int INDEX_x0 = 15;

    /**
     * This begins the x2, y2, z2 then A2 to P2 run, which ends at 20.
     */
    public static final int INDEX_x2 = 0;

    public static final int INDEX_x3 = 1;

    public static final int INDEX_x5 = 9;

    public static final int INDEX_x6 = 18;

    public static final int INDEX_y0 = 16;

    public static final int INDEX_y2 = 1;

    /**
     * INDEX_y4 and INDEX_z3 also hold 0, which is valid for any non-empty array.
     */
    public static final int INDEX_y4 = 0;

    public static final int INDEX_y5 = 10;

    public static final int INDEX_y6 = 19;

    public static final int INDEX_z0 = 17;

    public static final int INDEX_z2 = 2;

    public static final int INDEX_z3 = 0;

    public static final int INDEX_z5 = 11;

    public static final int INDEX_z6 = 20;

    /**
     * Unlike the index constants, the arrays are not compile-time constants. They are built once
     * when the class is initialized, and every reader shares the same instance; final fixes only
     * the reference, so a write to an element is seen everywhere. This array has 29 ascending
     * entries, so its positions run 0 to 28.
     */
    public static final int[] STYLEABLE_a = {
            0x7f03004e, 0x7f030055, 0x7f030056, 0x7f03011e, 0x7f03011f,
            0x7f030120, 0x7f030121, 0x7f030122, 0x7f030123, 0x7f030149,
            0x7f030160, 0x7f030161, 0x7f03017a, 0x7f0301e2, 0x7f0301e9,
            0x7f0301ef, 0x7f0301f0, 0x7f0301f3, 0x7f030206, 0x7f030218,
            0x7f03029f, 0x7f030311, 0x7f03034c, 0x7f030354, 0x7f030355,
            0x7f0303c5, 0x7f0303c9, 0x7f030433, 0x7f03043f
        };

    /**
     * A single entry, so only index 0 is valid. The same id is also the first entry of
     * STYLEABLE_p2 and of STYLEABLE_w1.
     */
    public static final int[] STYLEABLE_b = {
            0x010100b3
        };

    /**
     * A single entry that equals the first entry of STYLEABLE_g0.
     */
    public static final int[] STYLEABLE_c = {
            0x0101013f
        };

    /**
     * This array has length 0, so it has no valid positions at all.
     */
    public static final int[] STYLEABLE_d = {
        };

    /**
     * Six entries, positions 0 to 5. Five of its ids also appear in STYLEABLE_a, but 0x7f0300e8
     * does not, so the two arrays are not interchangeable.
     */
    public static final int[] STYLEABLE_e = {
            0x7f03004e, 0x7f030055, 0x7f0300e8, 0x7f0301e2, 0x7f0303c9,
            0x7f03043f
        };

    /**
     * Two entries; index 1 is the highest valid position.
     */
    public static final int[] STYLEABLE_f = {
            0x7f030194, 0x7f03020c
        };

    /**
     * Eight entries, positions 0 to 7. Its first id also sits at position 1 of STYLEABLE_m5.
     */
    public static final int[] STYLEABLE_g = {
            0x010100f2, 0x7f03008a, 0x7f03008b, 0x7f030293, 0x7f030294,
            0x7f03030c, 0x7f030393, 0x7f030395
        };

    /**
     * Six entries with the same values in the same order as STYLEABLE_g5. They are still separate
     * objects, so == between them is false while Arrays.equals returns true.
     */
    public static final int[] STYLEABLE_h = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
            0x0101030d
        };

    /**
     * Two entries. The second is the only entry of STYLEABLE_h5 and the first of STYLEABLE_j.
     */
    public static final int[] STYLEABLE_i = {
            0x010100d0, 0x01010199
        };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] STYLEABLE_j = {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
        };

    /**
     * Eight entries. Its first id also begins STYLEABLE_w2, STYLEABLE_A7 and STYLEABLE_W3.
     */
    public static final int[] STYLEABLE_k = {
            0x010100d4, 0x0101048f, 0x01010540, 0x7f03017a, 0x7f030195,
            0x7f030288, 0x7f030289, 0x7f0303bd
        };

    /**
     * Four entries, 0x7f0303b7, b8, ba and bb. The skipped 0x7f0303b9 appears in STYLEABLE_o3
     * instead.
     */
    public static final int[] STYLEABLE_t = {
            0x7f0303b7, 0x7f0303b8, 0x7f0303ba, 0x7f0303bb
        };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] STYLEABLE_u = {
            0x7f030283, 0x7f030284
        };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] STYLEABLE_x = {
            0x01010119, 0x7f0303ac, 0x7f030431, 0x7f030432
        };

    /**
     * Four entries. The first id is also at position 2 of STYLEABLE_j5.
     */
    public static final int[] STYLEABLE_y = {
            0x01010142, 0x7f03042d, 0x7f03042e, 0x7f03042f
        };

    /**
     * Seven entries. It starts with 0x01010034, as do STYLEABLE_A, h0, q7, v7 and C3.
     */
    public static final int[] STYLEABLE_z = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
            0x01010392, 0x01010393
        };

    /**
     * 22 entries, positions 0 to 21. The ids at positions 16, 17, 20 and 21 are the last four
     * entries of STYLEABLE_O5, in the same order.
     */
    public static final int[] STYLEABLE_A = {
            0x01010034, 0x7f030048, 0x7f030049, 0x7f03004a, 0x7f03004b,
            0x7f03004c, 0x7f030169, 0x7f03016a, 0x7f03016b, 0x7f03016c,
            0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f03017d,
            0x7f0301b2, 0x7f0301c9, 0x7f0301d2, 0x7f03022f, 0x7f03028b,
            0x7f0303f3, 0x7f030415
        };

    /**
     * With 132 ascending entries, positions 0 to 131, this is the longest array here. It can hold
     * every index constant, including the top value of 64.
     */
    public static final int[] STYLEABLE_B = {
            0x01010057, 0x010100ae, 0x7f030003, 0x7f030004, 0x7f030005,
            0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a,
            0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f03000f,
            0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015,
            0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
            0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f,
            0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023, 0x7f030028,
            0x7f030030, 0x7f030031, 0x7f030032, 0x7f030033, 0x7f030047,
            0x7f03006f, 0x7f030083, 0x7f030084, 0x7f030085, 0x7f030086,
            0x7f030087, 0x7f03008d, 0x7f03008e, 0x7f0300b3, 0x7f0300bc,
            0x7f0300f0, 0x7f0300f1, 0x7f0300f2, 0x7f0300f3, 0x7f0300f4,
            0x7f0300f5, 0x7f0300f6, 0x7f0300fd, 0x7f0300fe, 0x7f030105,
            0x7f03012d, 0x7f03015d, 0x7f03015e, 0x7f03015f, 0x7f030162,
            0x7f030164, 0x7f030174, 0x7f030175, 0x7f030177, 0x7f030178,
            0x7f030179, 0x7f0301ef, 0x7f030200, 0x7f03028f, 0x7f030290,
            0x7f030291, 0x7f030292, 0x7f030295, 0x7f030296, 0x7f030297,
            0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c,
            0x7f03029d, 0x7f03032e, 0x7f03032f, 0x7f030330, 0x7f03034b,
            0x7f03034d, 0x7f03035c, 0x7f03035e, 0x7f03035f, 0x7f030360,
            0x7f03037d, 0x7f030380, 0x7f030381, 0x7f030382, 0x7f0303a0,
            0x7f0303a1, 0x7f0303d1, 0x7f0303fe, 0x7f030400, 0x7f030401,
            0x7f030402, 0x7f030404, 0x7f030405, 0x7f030406, 0x7f030407,
            0x7f03040f, 0x7f030410, 0x7f030441, 0x7f030442, 0x7f030444,
            0x7f030445, 0x7f030470, 0x7f030480, 0x7f030481, 0x7f030482,
            0x7f030483, 0x7f030484, 0x7f030485, 0x7f030486, 0x7f030487,
            0x7f030488, 0x7f030489
        };

    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] STYLEABLE_C = {
            0x7f03004f, 0x7f030059, 0x7f03005b, 0x7f0301f1, 0x7f0302c8,
            0x7f030319, 0x7f03046f
        };

    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] STYLEABLE_K = {
            0x01010139, 0x7f0301e7, 0x7f030207, 0x7f0302d7, 0x7f03038c,
            0x7f03038e, 0x7f03044e, 0x7f030451, 0x7f030453
        };

    /**
     * Eleven entries. The last three, at positions 8 to 10, are the first three entries of
     * STYLEABLE_h2.
     */
    public static final int[] STYLEABLE_L = {
            0x7f030057, 0x7f03017a, 0x7f0301a1, 0x7f0301a2, 0x7f0301a3,
            0x7f0301a4, 0x7f0301a5, 0x7f0301ea, 0x7f030327, 0x7f030329,
            0x7f03032a
        };

    /**
     * A single entry; only index 0 fits.
     */
    public static final int[] STYLEABLE_M = {
            0x7f030213
        };

    /**
     * 18 entries, positions 0 to 17. All four ids of STYLEABLE_h2 sit in order at positions 12 to
     * 15, and the two ids of STYLEABLE_v3 fill positions 16 and 17.
     */
    public static final int[] STYLEABLE_N = {
            0x0101011f, 0x01010440, 0x7f030057, 0x7f030062, 0x7f030063,
            0x7f030064, 0x7f030065, 0x7f030066, 0x7f030068, 0x7f030069,
            0x7f03006a, 0x7f0301da, 0x7f030327, 0x7f030329, 0x7f03032a,
            0x7f03032d, 0x7f030386, 0x7f030389
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_f0 = {
            0x7f030035
        };

    /**
     * Thirteen entries, positions 0 to 12. It begins with the only entry of STYLEABLE_c.
     */
    public static final int[] STYLEABLE_g0 = {
            0x0101013f, 0x01010140, 0x7f03009d, 0x7f03009e, 0x7f03009f,
            0x7f0300a1, 0x7f0300a2, 0x7f0300a3, 0x7f030124, 0x7f030125,
            0x7f030127, 0x7f030128, 0x7f03012a
        };

    /**
     * 42 entries, positions 0 to 41. The ids of STYLEABLE_v3 are at positions 37 and 38.
     */
    public static final int[] STYLEABLE_h0 = {
            0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f,
            0x0101014f, 0x010101e5, 0x7f0300b6, 0x7f0300b7, 0x7f0300ba,
            0x7f0300bb, 0x7f0300bd, 0x7f0300be, 0x7f0300bf, 0x7f0300c1,
            0x7f0300c2, 0x7f0300c3, 0x7f0300c4, 0x7f0300c5, 0x7f0300c6,
            0x7f0300c7, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f0300d0,
            0x7f0300e1, 0x7f0300e2, 0x7f0300e3, 0x7f0300e4, 0x7f0300e5,
            0x7f0300e6, 0x7f0300e7, 0x7f030189, 0x7f0301e8, 0x7f0301f4,
            0x7f0301f8, 0x7f03036e, 0x7f030386, 0x7f030389, 0x7f030390,
            0x7f030411, 0x7f03041a
        };

    /**
     * Seven entries. It shares 0x7f030383 and 0x7f030397 with STYLEABLE_Q2 but not Q2's first id.
     */
    public static final int[] STYLEABLE_X0 = {
            0x7f0300b5, 0x7f0300c8, 0x7f0300c9, 0x7f0300ca, 0x7f030383,
            0x7f030396, 0x7f030397
        };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] STYLEABLE_f1 = {
            0x7f030208, 0x7f03020a, 0x7f03020b
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_g1 = {
            0x7f0300dd, 0x7f0300e0
        };

    /**
     * Three entries. The middle one is the only entry of STYLEABLE_x4.
     */
    public static final int[] STYLEABLE_j1 = {
            0x7f0300de, 0x7f0302c0, 0x7f030384
        };

    /**
     * Twenty entries, positions 0 to 19.
     */
    public static final int[] STYLEABLE_n1 = {
            0x7f0300ec, 0x7f0300ed, 0x7f03012b, 0x7f030197, 0x7f030198,
            0x7f030199, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f03019d,
            0x7f0301a0, 0x7f0301d4, 0x7f0302cb, 0x7f030378, 0x7f03037a,
            0x7f0303be, 0x7f030433, 0x7f030435, 0x7f030436, 0x7f030440
        };

    /**
     * Two consecutive ids.
     */
    public static final int[] STYLEABLE_o1 = {
            0x7f03023d, 0x7f03023e
        };

    /**
     * Five entries. Its first id is also the first of STYLEABLE_f2.
     */
    public static final int[] STYLEABLE_p1 = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f030036, 0x7f03022b
        };

    /**
     * Four entries. The id at position 2, 0x7f03008f, also opens STYLEABLE_p3 and STYLEABLE_s3.
     */
    public static final int[] STYLEABLE_q1 = {
            0x01010107, 0x7f030088, 0x7f03008f, 0x7f030090
        };

    /**
     * 129 entries, positions 0 to 128. It shares long stretches of consecutive ids with
     * STYLEABLE_s1, u1 and n2, but the stretches are not the same length, so the same index can
     * name different ids in each.
     */
    public static final int[] STYLEABLE_r1 = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5,
            0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f,
            0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320,
            0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
            0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6,
            0x010103fa, 0x01010440, 0x7f03003b, 0x7f03003c, 0x7f03005d,
            0x7f03005e, 0x7f03005f, 0x7f0300af, 0x7f030119, 0x7f03011a,
            0x7f030168, 0x7f0301b5, 0x7f0301b6, 0x7f0301b7, 0x7f0301b8,
            0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd,
            0x7f0301be, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c3,
            0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301de,
            0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246,
            0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b,
            0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250,
            0x7f030251, 0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255,
            0x7f030256, 0x7f030257, 0x7f030258, 0x7f030259, 0x7f03025a,
            0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f03025e, 0x7f03025f,
            0x7f030260, 0x7f030261, 0x7f030262, 0x7f030263, 0x7f030264,
            0x7f030265, 0x7f030266, 0x7f030267, 0x7f030268, 0x7f030269,
            0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f03026d, 0x7f03026e,
            0x7f03026f, 0x7f030271, 0x7f030272, 0x7f030273, 0x7f030274,
            0x7f030275, 0x7f030276, 0x7f030277, 0x7f030278, 0x7f030279,
            0x7f03027d, 0x7f030286, 0x7f0302f8, 0x7f0302f9, 0x7f030336,
            0x7f03033e, 0x7f030344, 0x7f030356, 0x7f030357, 0x7f030358,
            0x7f030456, 0x7f030458, 0x7f03045a, 0x7f030475
        };

    /**
     * 120 entries, positions 0 to 119. Like STYLEABLE_r1 it starts with 0x010100c4, but its second
     * entry differs, so positions do not line up between the two.
     */
    public static final int[] STYLEABLE_s1 = {
            0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8,
            0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6,
            0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f,
            0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
            0x010103b5, 0x010103b6, 0x01010440, 0x0101053b, 0x0101053c,
            0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f0300af, 0x7f0300d4,
            0x7f0300d5, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8, 0x7f030116,
            0x7f030119, 0x7f03011a, 0x7f0301b5, 0x7f0301b6, 0x7f0301b7,
            0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc,
            0x7f0301bd, 0x7f0301be, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1,
            0x7f0301c3, 0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7,
            0x7f0301de, 0x7f030236, 0x7f030242, 0x7f030243, 0x7f030244,
            0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249,
            0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e,
            0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253,
            0x7f030254, 0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258,
            0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d,
            0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030261, 0x7f030262,
            0x7f030263, 0x7f030264, 0x7f030265, 0x7f030266, 0x7f030267,
            0x7f030268, 0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c,
            0x7f03026d, 0x7f03026e, 0x7f03026f, 0x7f030271, 0x7f030272,
            0x7f030273, 0x7f030274, 0x7f030275, 0x7f030276, 0x7f030277,
            0x7f030278, 0x7f030279, 0x7f03027d, 0x7f03027f, 0x7f030286
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_t1 = {
            0x7f03011c, 0x7f030343
        };

    /**
     * 127 entries, positions 0 to 126. It matches STYLEABLE_r1 for the first thirteen slots and
     * then diverges at position 13.
     */
    public static final int[] STYLEABLE_u1 = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5,
            0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f,
            0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6,
            0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f03003b,
            0x7f03003c, 0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f0300af,
            0x7f030115, 0x7f030119, 0x7f03011a, 0x7f03015b, 0x7f030168,
            0x7f0301b5, 0x7f0301b6, 0x7f0301b7, 0x7f0301b8, 0x7f0301b9,
            0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be,
            0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c3, 0x7f0301c4,
            0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301de, 0x7f030242,
            0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247,
            0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c,
            0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251,
            0x7f030252, 0x7f030253, 0x7f030255, 0x7f030256, 0x7f030257,
            0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c,
            0x7f03025d, 0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030261,
            0x7f030262, 0x7f030263, 0x7f030264, 0x7f030265, 0x7f030266,
            0x7f030267, 0x7f030268, 0x7f030269, 0x7f03026a, 0x7f03026c,
            0x7f03026d, 0x7f03026e, 0x7f03026f, 0x7f030271, 0x7f030272,
            0x7f030273, 0x7f030274, 0x7f030275, 0x7f030276, 0x7f030277,
            0x7f030278, 0x7f030279, 0x7f03027d, 0x7f030286, 0x7f0302f8,
            0x7f0302f9, 0x7f030336, 0x7f03033e, 0x7f030344, 0x7f030358,
            0x7f030458, 0x7f03045a
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_v1 = {
            0x7f03022a, 0x7f0303bc
        };

    /**
     * Seven entries, beginning with the only entry of STYLEABLE_b.
     */
    public static final int[] STYLEABLE_w1 = {
            0x010100b3, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f030270,
            0x7f03027b, 0x7f03027c
        };

    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] STYLEABLE_x1 = {
            0x7f030045, 0x7f030143, 0x7f030144, 0x7f030145, 0x7f030146,
            0x7f030147, 0x7f030148, 0x7f03014a, 0x7f03014b, 0x7f03014c,
            0x7f0302d4
        };

    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] STYLEABLE_y1 = {
            0x7f030043, 0x7f030044, 0x7f03005c, 0x7f0300ef, 0x7f03016d,
            0x7f0301d9, 0x7f03039f, 0x7f030421
        };

    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] STYLEABLE_z1 = {
            0x7f0300eb, 0x7f03017a, 0x7f03019e, 0x7f0301e8, 0x7f030390,
            0x7f030394
        };

    /**
     * Two entries. The first is the only entry of STYLEABLE_T1.
     */
    public static final int[] STYLEABLE_A1 = {
            0x7f030060, 0x7f030061
        };

    /**
     * Seventeen entries, positions 0 to 16.
     */
    public static final int[] STYLEABLE_D1 = {
            0x0101000e, 0x7f030057, 0x7f030058, 0x7f03006e, 0x7f03017a,
            0x7f030189, 0x7f0301a6, 0x7f0301a7, 0x7f0301e8, 0x7f0301f2,
            0x7f0302ca, 0x7f030352, 0x7f03036e, 0x7f030386, 0x7f030389,
            0x7f030390, 0x7f03046a
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_T1 = {
            0x7f030060
        };

    /**
     * Seven entries. The first two match the first two of STYLEABLE_o2, so indexes 0 and 1 name
     * the same ids in both arrays.
     */
    public static final int[] STYLEABLE_V1 = {
            0x010100af, 0x010100c4, 0x7f030154, 0x7f030221, 0x7f030237,
            0x7f03028c, 0x7f03047f
        };

    /**
     * Seven consecutive ids, 0x7f0301ca through 0x7f0301d0.
     */
    public static final int[] STYLEABLE_Y1 = {
            0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce,
            0x7f0301cf, 0x7f0301d0
        };

    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] STYLEABLE_Z1 = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
            0x7f0301c8, 0x7f0301d1, 0x7f0301d2, 0x7f0301d3, 0x7f03045f
        };

    /**
     * Three entries.
     */
    public static final int[] STYLEABLE_a2 = {
            0x01010109, 0x01010200, 0x7f0301d5
        };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_e2 = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3,
            0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511,
            0x01010512, 0x01010513
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_f2 = {
            0x010101a5, 0x01010514
        };

    /**
     * Fourteen entries, positions 0 to 13.
     */
    public static final int[] STYLEABLE_g2 = {
            0x7f030038, 0x7f03006b, 0x7f030081, 0x7f03012c, 0x7f030140,
            0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030325,
            0x7f030370, 0x7f030371, 0x7f030375, 0x7f030478
        };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] STYLEABLE_h2 = {
            0x7f030327, 0x7f030329, 0x7f03032a, 0x7f03032d
        };

    /**
     * Nineteen entries, positions 0 to 18.
     */
    public static final int[] STYLEABLE_i2 = {
            0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103fa, 0x01010440, 0x7f030142, 0x7f0301d8, 0x7f0302f8,
            0x7f0302fa, 0x7f030456, 0x7f030458, 0x7f03045a
        };

    /**
     * 21 entries. Positions 0 to 15 match STYLEABLE_l2 exactly, but from 16 on this array holds
     * 0x7f03047a to 47e while l2 holds 0x7f030479 to 47d. For example, index 16 gives 0x7f03047a
     * here and 0x7f030479 there.
     */
    public static final int[] STYLEABLE_j2 = {
            0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
            0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440,
            0x7f030142, 0x7f0301d8, 0x7f0302f8, 0x7f0302fa, 0x7f030458,
            0x7f03045a, 0x7f03047a, 0x7f03047b, 0x7f03047c, 0x7f03047d,
            0x7f03047e
        };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_k2 = {
            0x7f030142, 0x7f030168, 0x7f0301d8, 0x7f030228, 0x7f0302fa,
            0x7f030336, 0x7f030338, 0x7f030339, 0x7f03033a, 0x7f03033b,
            0x7f030398, 0x7f030458
        };

    /**
     * 21 entries; see STYLEABLE_j2 for where the two arrays part.
     */
    public static final int[] STYLEABLE_l2 = {
            0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
            0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440,
            0x7f030142, 0x7f0301d8, 0x7f0302f8, 0x7f0302fa, 0x7f030458,
            0x7f03045a, 0x7f030479, 0x7f03047a, 0x7f03047b, 0x7f03047c,
            0x7f03047d
        };

    /**
     * Thirteen entries, positions 0 to 12.
     */
    public static final int[] STYLEABLE_m2 = {
            0x7f0301d8, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f03031c,
            0x7f03031e, 0x7f03031f, 0x7f03045c, 0x7f03045d, 0x7f03045e,
            0x7f030472, 0x7f030473, 0x7f030474
        };

    /**
     * 76 entries, positions 0 to 75. This is long enough for the top index value of 64.
     */
    public static final int[] STYLEABLE_n2 = {
            0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8,
            0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f03005d,
            0x7f03005e, 0x7f03005f, 0x7f0300af, 0x7f030119, 0x7f03011a,
            0x7f0301de, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245,
            0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a,
            0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f,
            0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030254,
            0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258, 0x7f030259,
            0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f03025e,
            0x7f03025f, 0x7f030260, 0x7f030261, 0x7f030262, 0x7f030263,
            0x7f030265, 0x7f030266, 0x7f030267, 0x7f030268, 0x7f030269,
            0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f03026d, 0x7f03026e,
            0x7f03026f, 0x7f030271, 0x7f030272, 0x7f030273, 0x7f030274,
            0x7f030275, 0x7f030276, 0x7f030277, 0x7f030278, 0x7f030279,
            0x7f03027d, 0x7f030286, 0x7f0302c9, 0x7f0302cd, 0x7f0302d6,
            0x7f0302da
        };

    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] STYLEABLE_o2 = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128,
            0x7f030161, 0x7f030163, 0x7f0302cf, 0x7f03038f
        };

    /**
     * Four entries, beginning with the only entry of STYLEABLE_b.
     */
    public static final int[] STYLEABLE_p2 = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_q2 = {
            0x7f030205, 0x7f030209
        };

    /**
     * Two consecutive ids.
     */
    public static final int[] STYLEABLE_r2 = {
            0x010102ac, 0x010102ad
        };

    /**
     * Four consecutive ids, 0x7f030050 through 0x7f030053.
     */
    public static final int[] STYLEABLE_s2 = {
            0x7f030050, 0x7f030051, 0x7f030052, 0x7f030053
        };

    /**
     * Five consecutive ids, 0x7f0302a9 through 0x7f0302ad.
     */
    public static final int[] STYLEABLE_t2 = {
            0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad
        };

    /**
     * A single entry, also found at position 2 of STYLEABLE_G4.
     */
    public static final int[] STYLEABLE_u2 = {
            0x01010220
        };

    /**
     * 21 entries, positions 0 to 20.
     */
    public static final int[] STYLEABLE_w2 = {
            0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
            0x010101e5, 0x7f030057, 0x7f030058, 0x7f030134, 0x7f03017a,
            0x7f0301f3, 0x7f0301f5, 0x7f0301f6, 0x7f0301f7, 0x7f0301f9,
            0x7f0301fa, 0x7f03036e, 0x7f030386, 0x7f030389, 0x7f0303c1,
            0x7f0303c2
        };

    /**
     * Three entries. See STYLEABLE_X0 for the two ids they share.
     */
    public static final int[] STYLEABLE_Q2 = {
            0x7f0300b4, 0x7f030383, 0x7f030397
        };

    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] STYLEABLE_U2 = {
            0x0101020d, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153,
            0x7f030316, 0x7f03035d, 0x7f03048b, 0x7f03048c, 0x7f03048d
        };

    /**
     * Ten entries. The first four sit at positions 1 to 4 of STYLEABLE_w2, one slot later than
     * here.
     */
    public static final int[] STYLEABLE_d3 = {
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f030211,
            0x7f03021a, 0x7f03021b, 0x7f030222, 0x7f030223, 0x7f030227
        };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_o3 = {
            0x010101e5, 0x7f0300a0, 0x7f0300b6, 0x7f0300b8, 0x7f0300b9,
            0x7f0300ba, 0x7f03036e, 0x7f030386, 0x7f030389, 0x7f0303b9,
            0x7f0303c1, 0x7f0303c2
        };

    /**
     * Two entries, identical to STYLEABLE_s3 but a separate object.
     */
    public static final int[] STYLEABLE_p3 = {
            0x7f03008f, 0x7f03046c
        };

    /**
     * Two entries. The second is the only entry of STYLEABLE_k5.
     */
    public static final int[] STYLEABLE_s3 = {
            0x7f03008f, 0x7f03046c
        };

    /**
     * Two entries, both found in several longer arrays.
     */
    public static final int[] STYLEABLE_v3 = {
            0x7f030386, 0x7f030389
        };

    /**
     * Three entries. It differs from STYLEABLE_C3 only at position 0.
     */
    public static final int[] STYLEABLE_y3 = {
            0x010104b6, 0x0101057f, 0x7f03028b
        };

    /**
     * Three entries; positions 1 and 2 match STYLEABLE_y3.
     */
    public static final int[] STYLEABLE_C3 = {
            0x01010034, 0x0101057f, 0x7f03028b
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_G3 = {
            0x7f0300df, 0x7f030229
        };

    /**
     * Three entries.
     */
    public static final int[] STYLEABLE_H3 = {
            0x7f030310, 0x7f0303c6, 0x7f030434
        };

    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] STYLEABLE_L3 = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df,
            0x010101e0
        };

    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] STYLEABLE_M3 = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194,
            0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3,
            0x010101e4, 0x010101e5, 0x0101026f, 0x7f030010, 0x7f030024,
            0x7f030026, 0x7f030037, 0x7f03011d, 0x7f0301f9, 0x7f0301fa,
            0x7f03031b, 0x7f03038d, 0x7f030447
        };

    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] STYLEABLE_N3 = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f,
            0x01010130, 0x01010131, 0x7f030351, 0x7f0303c3
        };

    /**
     * Six consecutive ids, 0x7f0302db through 0x7f0302e0.
     */
    public static final int[] STYLEABLE_O3 = {
            0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df,
            0x7f0302e0
        };

    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] STYLEABLE_P3 = {
            0x7f03003b, 0x7f03003c, 0x7f030168, 0x7f0302f7, 0x7f0302f9,
            0x7f030336, 0x7f030356, 0x7f030357, 0x7f030358, 0x7f030458
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_Q3 = {
            0x7f03031d, 0x7f030320
        };

    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] STYLEABLE_R3 = {
            0x7f030040, 0x7f030141, 0x7f030236, 0x7f0302e1, 0x7f0302f8,
            0x7f030391
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_S3 = {
            0x7f030155, 0x7f030238
        };

    /**
     * Three consecutive ids.
     */
    public static final int[] STYLEABLE_T3 = {
            0x7f0303f0, 0x7f0303f1, 0x7f0303f2
        };

    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] STYLEABLE_U3 = {
            0x7f030057, 0x7f03017a, 0x7f030210, 0x7f030215, 0x7f030216,
            0x7f030219, 0x7f030225, 0x7f030226, 0x7f030227, 0x7f03022e,
            0x7f0302d0
        };

    /**
     * Two entries. The first is also at position 4 of STYLEABLE_W3.
     */
    public static final int[] STYLEABLE_V3 = {
            0x7f0301e1, 0x7f0302d1
        };

    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] STYLEABLE_W3 = {
            0x010100d4, 0x010100dd, 0x0101011f, 0x7f03017a, 0x7f0301e1,
            0x7f030210, 0x7f030212, 0x7f030214, 0x7f030215, 0x7f030216,
            0x7f030217, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d,
            0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f030224, 0x7f030227,
            0x7f0302d0, 0x7f030386, 0x7f030389
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_s4 = {
            0x7f0300dc, 0x7f0303ee
        };

    /**
     * Nineteen entries, positions 0 to 18.
     */
    public static final int[] STYLEABLE_t4 = {
            0x7f030046, 0x7f030165, 0x7f030166, 0x7f030167, 0x7f03028a,
            0x7f0302c5, 0x7f0302cc, 0x7f0302fe, 0x7f030314, 0x7f030322,
            0x7f03036f, 0x7f0303a7, 0x7f0303a8, 0x7f0303a9, 0x7f0303aa,
            0x7f0303ab, 0x7f03044a, 0x7f03044b, 0x7f03044c
        };

    /**
     * Three entries.
     */
    public static final int[] STYLEABLE_u4 = {
            0x01010176, 0x010102c9, 0x7f030324
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_v4 = {
            0x7f0303b6
        };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] STYLEABLE_w4 = {
            0x010100dc, 0x0101031f, 0x7f030264, 0x7f0302f8, 0x7f030475
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_x4 = {
            0x7f0302c0
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_z4 = {
            0x7f0302d8, 0x7f03046e
        };

    /**
     * Two entries.
     */
    public static final int[] STYLEABLE_A4 = {
            0x7f030326, 0x7f03032c
        };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_B4 = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301a8, 0x7f0301a9,
            0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f030239, 0x7f03036c,
            0x7f03039e, 0x7f0303ad
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_C4 = {
            0x7f03020d
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_E4 = {
            0x7f030067
        };

    /**
     * Seventeen entries, positions 0 to 16.
     */
    public static final int[] STYLEABLE_G4 = {
            0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300e1,
            0x7f030114, 0x7f030157, 0x7f0301db, 0x7f0301fb, 0x7f030235,
            0x7f030359, 0x7f03035a, 0x7f03037b, 0x7f03037c, 0x7f0303c4,
            0x7f0303cd, 0x7f030476
        };

    /**
     * Ten ids from 0x7f03012f to 0x7f030139, with 0x7f030134 left out.
     */
    public static final int[] STYLEABLE_H4 = {
            0x7f03012f, 0x7f030130, 0x7f030131, 0x7f030132, 0x7f030133,
            0x7f030135, 0x7f030136, 0x7f030137, 0x7f030138, 0x7f030139
        };

    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] STYLEABLE_S4 = {
            0x7f030124, 0x7f030125, 0x7f030126, 0x7f030127, 0x7f030128,
            0x7f030129, 0x7f03012a, 0x7f030386, 0x7f030389, 0x7f0303c1,
            0x7f0303c2
        };

    /**
     * 22 entries, positions 0 to 21.
     */
    public static final int[] STYLEABLE_T4 = {
            0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df,
            0x7f0301df, 0x7f0301e0, 0x7f03022c, 0x7f03022d, 0x7f030422,
            0x7f030423, 0x7f030424, 0x7f030425, 0x7f030426, 0x7f03042a,
            0x7f03042b, 0x7f03042c, 0x7f030430, 0x7f03044e, 0x7f03044f,
            0x7f030450, 0x7f030452
        };

    /**
     * Three consecutive ids.
     */
    public static final int[] STYLEABLE_U4 = {
            0x7f03039a, 0x7f03039b, 0x7f03039c
        };

    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] STYLEABLE_V4 = {
            0x0101011f, 0x7f030025, 0x7f03003d, 0x7f030054, 0x7f030057,
            0x7f030058, 0x7f03017a, 0x7f0302c6
        };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] STYLEABLE_e5 = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f03034c
        };

    /**
     * Two entries. The second also opens STYLEABLE_y7.
     */
    public static final int[] STYLEABLE_f5 = {
            0x010100d0, 0x7f03011b
        };

    /**
     * Same values and order as STYLEABLE_h, held in a separate array.
     */
    public static final int[] STYLEABLE_g5 = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
            0x0101030d
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_h5 = {
            0x01010199
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_i5 = {
            0x7f030158
        };

    /**
     * Fourteen entries, positions 0 to 13.
     */
    public static final int[] STYLEABLE_j5 = {
            0x01010124, 0x01010125, 0x01010142, 0x7f030392, 0x7f0303a6,
            0x7f0303cf, 0x7f0303d0, 0x7f0303d2, 0x7f030427, 0x7f030428,
            0x7f030429, 0x7f03044d, 0x7f030454, 0x7f030455
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_k5 = {
            0x7f03046c
        };

    /**
     * Three entries.
     */
    public static final int[] STYLEABLE_m5 = {
            0x01010002, 0x010100f2, 0x0101014f
        };

    /**
     * 26 ids running from 0x7f0303d3 to 0x7f0303ed with 0x7f0303ea absent, giving 23 plus 3
     * entries and positions 0 to 25.
     */
    public static final int[] STYLEABLE_n5 = {
            0x7f0303d3, 0x7f0303d4, 0x7f0303d5, 0x7f0303d6, 0x7f0303d7,
            0x7f0303d8, 0x7f0303d9, 0x7f0303da, 0x7f0303db, 0x7f0303dc,
            0x7f0303dd, 0x7f0303de, 0x7f0303df, 0x7f0303e0, 0x7f0303e1,
            0x7f0303e2, 0x7f0303e3, 0x7f0303e4, 0x7f0303e5, 0x7f0303e6,
            0x7f0303e7, 0x7f0303e8, 0x7f0303e9, 0x7f0303eb, 0x7f0303ec,
            0x7f0303ed
        };

    /**
     * Sixteen entries, positions 0 to 15.
     */
    public static final int[] STYLEABLE_O5 = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a,
            0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
            0x010103ac, 0x01010585, 0x7f0301c9, 0x7f0301d2, 0x7f0303f3,
            0x7f030415
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_c6 = {
            0x7f030413
        };

    /**
     * 65 ascending entries, positions 0 to 64, so 64 is its last valid index.
     */
    public static final int[] STYLEABLE_e6 = {
            0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150,
            0x7f030076, 0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a,
            0x7f03007b, 0x7f03007c, 0x7f03007d, 0x7f03007e, 0x7f03007f,
            0x7f030080, 0x7f03013a, 0x7f03013b, 0x7f03013c, 0x7f03013d,
            0x7f03013e, 0x7f03013f, 0x7f030181, 0x7f030182, 0x7f030183,
            0x7f030184, 0x7f030185, 0x7f030186, 0x7f03018c, 0x7f03018d,
            0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030192,
            0x7f030196, 0x7f0301e3, 0x7f0301e4, 0x7f0301e5, 0x7f0301e6,
            0x7f0301eb, 0x7f0301ec, 0x7f0301ed, 0x7f0301ee, 0x7f030331,
            0x7f030332, 0x7f030333, 0x7f030334, 0x7f030335, 0x7f030340,
            0x7f030341, 0x7f030342, 0x7f03034e, 0x7f03034f, 0x7f030350,
            0x7f030386, 0x7f030389, 0x7f0303b1, 0x7f0303b2, 0x7f0303b3,
            0x7f0303b4, 0x7f0303b5, 0x7f0303ca, 0x7f0303cb, 0x7f0303cc
        };

    /**
     * Three entries.
     */
    public static final int[] STYLEABLE_q7 = {
            0x01010034, 0x7f030187, 0x7f030188
        };

    /**
     * Thirty entries, positions 0 to 29.
     */
    public static final int[] STYLEABLE_u7 = {
            0x010100af, 0x01010140, 0x7f030089, 0x7f0300e9, 0x7f0300ea,
            0x7f03011e, 0x7f03011f, 0x7f030120, 0x7f030121, 0x7f030122,
            0x7f030123, 0x7f03029f, 0x7f0302a0, 0x7f0302c7, 0x7f0302d0,
            0x7f03030e, 0x7f03030f, 0x7f03034c, 0x7f0303c5, 0x7f0303c7,
            0x7f0303c8, 0x7f030433, 0x7f030437, 0x7f030438, 0x7f030439,
            0x7f03043a, 0x7f03043b, 0x7f03043c, 0x7f03043d, 0x7f03043e
        };

    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] STYLEABLE_v7 = {
            0x01010034, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140,
            0x0101014f, 0x7f030057
        };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_w7 = {
            0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa,
            0x01010440, 0x7f030456
        };

    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] STYLEABLE_x7 = {
            0x010100d0, 0x7f03004d, 0x7f030117, 0x7f030118, 0x7f030176,
            0x7f030238, 0x7f0302f5, 0x7f030336, 0x7f0303ae, 0x7f030457,
            0x7f030459
        };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] STYLEABLE_y7 = {
            0x7f03011b, 0x7f030366, 0x7f030367, 0x7f030368, 0x7f030369
        };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] STYLEABLE_z7 = {
            0x01010000, 0x010100da, 0x7f030328, 0x7f03032b, 0x7f03041f
        };

    /**
     * Three entries, led by the same id that opens STYLEABLE_k.
     */
    public static final int[] STYLEABLE_A7 = {
            0x010100d4, 0x7f030057, 0x7f030058
        };

    /**
     * A single entry.
     */
    public static final int[] STYLEABLE_B7 = {
            0x010100c4
        };

    /**
     * Three entries; index 2 is the highest valid position.
     */
    public static final int[] STYLEABLE_C7 = {
            0x010100d0, 0x010100f2, 0x010100f3
        };
}

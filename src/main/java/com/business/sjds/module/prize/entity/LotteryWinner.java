/*
 * A class with an empty body, holding no fields or methods.
 */
package com.business.sjds.module.prize.entity;

public class LotteryWinner {
}

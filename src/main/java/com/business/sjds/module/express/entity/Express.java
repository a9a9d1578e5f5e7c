package com.business.sjds.module.express.entity;

public class Express {
}

package com.business.sjds.module.home.entity;

public class PageMan {
}
